/*
 * Adapter for a three-row consumption-type list. Each row is inflated from cinema_type_dialog_item
 * only when no view is recycled, and its TextView is kept in a ViewHolder through the view tag. A
 * bind sets the text from items. The row at selectedIndex gets the yellow drawable and white text,
 * and every other row gets no background and movie_text_color.
 */
package com.welrolio.movies.activity.movie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;

import java.util.ArrayList;

/**
 * 用于展示影院消费类型的选项框，需记录被选中的选项序号，以便于绘制选中效果
 */

final class CinemaTypeAdapter extends BaseAdapter {
    private CinemaListActivity activity;
    private ArrayList<String> items;
    int selectedIndex = 0; // 菜单中被选择的项的序号

    public CinemaTypeAdapter(CinemaListActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count is fixed at three, so items needs at least three entries.
        return 3;
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so clicks must be told apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.cinema_type_dialog_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.cinema_type_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = items.get(position);
        holder.textView.setText(item);
        if (selectedIndex == position) {// 选中的text 颜色变为白色
            holder.textView.setBackgroundResource(R.drawable.img_notification_yellow);
            holder.textView.setTextColor(activity.getResources().getColor(R.color.white));
        } else {// 其余的text 恢复默认颜色
            // Resource 0 removes the background, which clears a highlight that a recycled view may
            // still carry.
            holder.textView.setBackgroundResource(0);
            holder.textView.setTextColor(activity.getResources().getColor(R.color.movie_text_color));
        }
        return convertView;
    }

}
