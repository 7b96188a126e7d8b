/*
 * Sizes the adapter's empty view to fill the space left in a frame layout. When run, it starts
 * from the layout's height and subtracts each header or footer that is not GONE. It also subtracts
 * the cinema header's height when that header is in the adapter's header list. It then writes the
 * result into the empty view's layout params and notifies the adapter.
 */
package com.welrolio.movies.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrolio.movies.R;

/**
 * 影院列表空白视图的高度调整任务
 */
final class CinemaListResizeTask implements Runnable {
    private GroupbuyCinemaListAdapter adapter;
    private FrameLayout layout;
    private View headerView, footerView;

    CinemaListResizeTask(GroupbuyCinemaListAdapter adapter, FrameLayout layout, View headerView, View footerView) {
        this.adapter = adapter;
        this.layout = layout;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    @Override
    public final void run() {
        // Example: a 1200 px layout, a 200 px header, a 100 px footer and a 150 px cinema header
        // in use give 750. INVISIBLE views still count, since only GONE is skipped.
        int listHeight = layout.getHeight();
        if (headerView != null && headerView.getVisibility() != View.GONE) {
            listHeight -= headerView.getHeight();
        }
        if (footerView != null && footerView.getVisibility() != View.GONE) {
            listHeight -= footerView.getHeight();
        }
        // The empty view must contain R.id.content_layout, or either setVisibility call below
        // throws.
        View findViewById = adapter.emptyView.findViewById(R.id.content_layout);
        if (adapter.cinemaHeaderView != null && adapter.headerViews.contains(adapter.cinemaHeaderView)) {
            int actionbarHeight = adapter.cinemaHeaderView.getHeight();
            listHeight -= actionbarHeight;
            findViewById.setVisibility(View.GONE);
        } else {
            findViewById.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = adapter.emptyView.getLayoutParams();
        // With no layout params the height stays as it is and the adapter is not notified, but
        // content_layout's visibility has already been set.
        if (layoutParams != null) {
            layoutParams.height = listHeight;
            adapter.emptyView.setLayoutParams(layoutParams);
            adapter.notifyDataSetChanged();
        }
    }
}
