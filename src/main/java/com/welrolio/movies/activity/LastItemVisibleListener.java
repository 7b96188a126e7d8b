package com.welrolio.movies.activity;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

final class LastItemVisibleListener implements OnLastItemVisibleListener {

    private PaiedOrderListActivity activity;

    LastItemVisibleListener(PaiedOrderListActivity activity) {
        this.activity = activity;
    }

    /**
     * Reaching the last row calls loadOrders with true. Pull-down refresh passes false.
     */
    @Override
    public final void onLastItemVisible() {
        activity.loadOrders(true);
    }
}
