/*
 * Pull-down refresh handler for the paid order list; it calls loadOrders with false.
 */
package com.welrolio.movies.activity;

import android.widget.ListView;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class PullRefreshListener implements OnRefreshListener<ListView> {

    private PaiedOrderListActivity activity;

    PullRefreshListener(PaiedOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadOrders(false);
    }
}
