/*
 * Binds a list of AddressEntity records to rows of view_modify_address_item, each showing an
 * address and an optional description. The constructor keeps the caller's list itself and falls
 * back to an empty one on null. getView reuses recycled rows through a holder stored in the view
 * tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

public class ModifyAddressHistoryAdapter extends BaseAdapter {
    private List<AddressEntity> addresses = new ArrayList<AddressEntity>();
    private Context context;

    public ModifyAddressHistoryAdapter(Context ctx, List<AddressEntity> list) {
        this.context = ctx;
        if (list != null) {
            // The reference is kept, not copied, so later changes to the caller's list appear once
            // the adapter is notified.
            this.addresses = list;
        } else {
            this.addresses = new ArrayList<AddressEntity>();
        }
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
        TwoTextViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.view_modify_address_item, null);
            holder = new TwoTextViewHolder();
            convertView.setTag(holder);
            holder.addressView = (TextView) convertView.findViewById(R.id.tvAdress);
            holder.descView = (TextView) convertView.findViewById(R.id.tvPByN);
        } else {
            holder = (TwoTextViewHolder) convertView.getTag();
        }
        AddressEntity entity = this.addresses.get(position);
        holder.addressView.setText("" + entity.getAddress());
        // The description is cleared when empty or null, because a recycled row would otherwise
        // keep the previous item's text.
        if (!TextUtils.isEmpty(entity.getDesc())) {
            holder.descView.setText("" + entity.getDesc());
        } else {
            holder.descView.setText("");
        }

        return convertView;
    }
}
