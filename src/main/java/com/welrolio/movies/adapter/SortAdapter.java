/*
 * Renders sort options as text cells and highlights the cell whose key equals the selected key.
 * setSortKeys supplies the keys and redraws. setSelectedKey only records the choice, so the caller
 * must trigger a redraw, for example with notifyDataSetChanged, before the highlight moves.
 * getView turns each key into its label through ConstantValues.MAP_SORT.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.utils.ConstantValues;

import java.util.List;

public class SortAdapter extends BaseAdapter {
    private Context context;
    private List<String> sortKeys;
    private String selectedKey;

    public SortAdapter(Context context) {
        this.context = context;
        // Empty string keeps the receiver of getView's equals call non-null and leaves every cell
        // unhighlighted until a key is chosen.
        this.selectedKey = "";
    }

    public final void setSelectedKey(String key) {
        this.selectedKey = key;
    }

    public final void setSortKeys(List<String> keys) {
        this.sortKeys = keys;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.sortKeys == null ? 0 : this.sortKeys.size();
    }

    @Override
    public Object getItem(int position) {
        return this.sortKeys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageTextViewHolder holder;
        if (convertView == null) {
            holder = new ImageTextViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.gridview_sort_item, null);
            holder.titleView = ((TextView) convertView
                    .findViewById(R.id.gridview_sort_item_text));
            convertView.setTag(holder);
        } else {
            holder = (ImageTextViewHolder) convertView.getTag();
        }
        String key = (this.sortKeys.get(position));
        // MAP_SORT maps a sort key to its string resource id
        holder.titleView.setText(ConstantValues.MAP_SORT.get(key).intValue());

        if (this.selectedKey.equals(key)) {
            holder.titleView
                    .setBackgroundResource(R.drawable.bg_button_clickable);
            holder.titleView.setTextColor(this.context
                    .getResources().getColor(
                            R.color.home_page_title_text_color));
        } else {
            // Resource 0 removes the background, which a recycled cell may still carry from a
            // highlighted position.
            holder.titleView.setBackgroundResource(0);
            holder.titleView.setTextColor(this.context
                    .getResources().getColor(
                            R.color.home_screening_item_button_text_color));
        }
        return convertView;
    }
}
