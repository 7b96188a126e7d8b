/*
 * Clears all of the adapter's items on any click, whatever the clicked view is.
 */
package com.welrolio.movies.adapter;

import android.view.View;

/**
 * 团购列表点击监听
 */
final class GroupBuyOnClickListener implements View.OnClickListener {
    private GroupBuyAdapter adapter;

    GroupBuyOnClickListener(GroupBuyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The view argument is ignored, so every view sharing this listener clears the same
        // adapter.
        adapter.clearItems();
    }
}
