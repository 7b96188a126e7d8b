/*
 * Turns a tap on the more-films button into an item click on the enclosing ListView, after logging
 * an event.
 */
package com.welrolio.movies.adapter;

import android.view.View;
import android.widget.ListView;

import com.welrolio.movies.utils.RecordUtils;

/**
 * 首页-“更多电影”按钮点击监听器
 */
final class HomeFilmMoreClickListener implements View.OnClickListener {
    private HomeFilmListAdapter adapter;

    private int position;

    HomeFilmMoreClickListener(HomeFilmListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        RecordUtils.onEvent(adapter.context, "M_Home_List_More");
        // The button's parent must be the row and its grandparent the ListView. The list position
        // sent is position + 1, so adapter item 2 is reported at position 3.
        ListView view = (ListView) v.getParent().getParent();
        view.performItemClick((View) v.getParent(), position + 1, adapter.getItemId(position));
    }
}
