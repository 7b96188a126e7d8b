/*
 * Outside edit mode, a long press passes the row's position to deleteListener; in edit mode it
 * does nothing.
 */
package com.welrolio.movies.adapter;

import android.view.View;

/**
 * 我的收藏-长按监听器
 */
final class MyCollectionLongClickListener implements View.OnLongClickListener {
    private MyCollectionListAdapter adapter;
    private int position;

    MyCollectionLongClickListener(MyCollectionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (!adapter.editMode) {
            adapter.deleteListener.onDeleteListener(position);
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
