/*
 * Lists NearAddress entries as rows with a type-dependent icon and title, the address text, and
 * edit, delete and split views that appear on at most one selected row. Callers pick that row with
 * setSelectedPosition, which rebinds every visible row. getView then shows the action views only
 * at that position, and never on a row of type "9999". Each bind attaches fresh edit and delete
 * click listeners built from this adapter and the row's NearAddress.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.NearAddress;

import java.util.ArrayList;
import java.util.List;

public class ModifyCommonAddressAdapter extends BaseAdapter {
    /**
     * Callback registered through setOnItemBtnsClick; getView never calls it itself and only hands
     * this adapter to the per-row click listeners.
     */
    ModifyCommonAddressAdapter.OnItemBtnsClick listener;
    private List<NearAddress> addresses = new ArrayList<NearAddress>();
    private Context context;
    /**
     * Index of the row that shows the action views; -1 matches no position, so no row shows them
     * until one is selected.
     */
    private int selectedPosition = -1;

    public ModifyCommonAddressAdapter(Context ctx, List<NearAddress> list) {
        this.context = ctx;
        if (list != null) {
            this.addresses = list;
        } else {
            this.addresses = new ArrayList<NearAddress>();
        }
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
        // Refreshing rebinds every row, which hides the buttons on the previously selected row and
        // shows them on the new one.
        notifyDataSetChanged();
    }

    public final void setOnItemBtnsClick(ModifyCommonAddressAdapter.OnItemBtnsClick onItemBtnsClick) {
        this.listener = onItemBtnsClick;
    }

    public int getCount() {
        return this.addresses.size();
    }

    public Object getItem(int position) {
        return this.addresses.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.view_modify_common_address_item, null);
            holder = new AddressViewHolder();
            convertView.setTag(holder);
            holder.iconView = (ImageView) convertView.findViewById(R.id.ivAdress);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvAdress);
            holder.detailView = (TextView) convertView.findViewById(R.id.tvDetailAddess);
            holder.editView = (ImageView) convertView.findViewById(R.id.ivEdit);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.ivDelete);
            holder.splitView = (ImageView) convertView.findViewById(R.id.ivSplit);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        NearAddress address = this.addresses.get(position);
        // For example, with selectedPosition 2, row 2 of type "1" shows edit, delete and split,
        // while row 2 of type "9999" and every other row hide all three.
        if (position != this.selectedPosition || "9999".equals(address.getType())) {
            holder.editView.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.GONE);
            holder.splitView.setVisibility(View.GONE);
        } else {
            holder.editView.setVisibility(View.VISIBLE);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.splitView.setVisibility(View.VISIBLE);
        }
        String type = address.getType();
        if ("1".equals(type)) {
            holder.iconView.setImageResource(R.drawable.address_icon01);
            holder.detailView.setVisibility(View.VISIBLE);
            holder.titleView.setText(R.string.home);
        } else if ("2".equals(type)) {
            holder.iconView.setImageResource(R.drawable.address_icon02);
            holder.detailView.setVisibility(View.VISIBLE);
            holder.titleView.setText(R.string.com);
        } else if ("3".equals(type)) {
            holder.iconView.setImageResource(R.drawable.address_icon03);
            holder.detailView.setVisibility(View.VISIBLE);
            holder.titleView.setText(R.string.address_school);
        } else if ("9999".equals(type)) {
            holder.iconView.setImageResource(R.drawable.address_icon04);
            // The "9999" row hides its detail line, though its text is still set below.
            holder.detailView.setVisibility(View.GONE);
            holder.titleView.setText(R.string.address_add);
        }
        holder.detailView.setText(address.getAddress());
        // Listeners are replaced on every bind so a recycled row acts on the address it now shows,
        // not the one it showed before.
        holder.editView.setOnClickListener(new CommonAddressEditClickListener(this, address));
        holder.deleteView.setOnClickListener(new CommonAddressDeleteClickListener(this, address));
        return convertView;
    }

	public interface OnItemBtnsClick {
	    void onEditClick(NearAddress nearAddress);

	    void onDelCkick(NearAddress nearAddress);
	}
}
