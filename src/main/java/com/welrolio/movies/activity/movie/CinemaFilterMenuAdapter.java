/*
 * Adapter for a four-row filter menu on the cinema list screen. getView inflates cinema_menu_item
 * only when no view is recycled and caches the child views in a ViewHolder stored as the view tag.
 * Each bind then sets the title from items and colours the row by comparing its position with
 * selectedIndex. After callers change selectedIndex, the highlight moves only when the rows are
 * bound again, for example after notifyDataSetChanged.
 */
package com.welrolio.movies.activity.movie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welrolio.movies.R;


import java.util.ArrayList;

/**
 * 用于展示影院筛选条件的选项框，需记录被选中的选项序号，以便于绘制选中效果
 */

final class CinemaFilterMenuAdapter extends BaseAdapter {
    private CinemaListActivity activity;
    private ArrayList<String> items;
    int selectedIndex = 0; // 菜单中被选择的项的序号

    public CinemaFilterMenuAdapter(CinemaListActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count is fixed at four whatever the size of items, so items must hold at least four
        // entries or getView and getItem throw IndexOutOfBoundsException.
        return 4;
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must identify a row by its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is inflated without a parent, so layout params on the item's root are not
            // applied by the inflater.
            convertView = LayoutInflater.from(activity).inflate(R.layout.cinema_menu_item, null);
            holder.containerView = (RelativeLayout) convertView.findViewById(R.id.cinema_menu_item_container);
            holder.titleView = (TextView) convertView.findViewById(R.id.cinema_menu_item_title);
            holder.subtextView = (TextView) convertView.findViewById(R.id.cinema_menu_item_subtext);
            holder.iconView = (ImageView) convertView.findViewById(R.id.cinema_menu_item_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = items.get(position);
        holder.titleView.setText(item);
        // The subtext is hidden on every bind, whether the view is new or recycled.
        holder.subtextView.setVisibility(View.GONE);
        // Only the "品牌影院" row shows the icon; the else branch hides it again, because a recycled
        // view may still show it from an earlier row.
        if ("品牌影院".equals(item))
            holder.iconView.setVisibility(View.VISIBLE);
        else {
            holder.iconView.setVisibility(View.GONE);
        }

        if (selectedIndex == position) {// 选中项使用单独的背景色
            holder.containerView.setBackgroundColor(activity.getResources().getColor(R.color.cinema_filter_selected_bg));
        } else {// 其余项使用白色背景
            holder.containerView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        return convertView;
    }

}
