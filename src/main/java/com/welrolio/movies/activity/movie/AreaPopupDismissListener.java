/*
 * Calls CinemaListActivity.access$1800 with 1 whenever the popup closes; the brand and filter
 * dismiss listeners differ only in passing 0 and 2.
 */
package com.welrolio.movies.activity.movie;

import android.widget.PopupWindow;

/**
 * 弹出框消失时，以筛选器序号 1 通知影院列表页
 */

final class AreaPopupDismissListener implements PopupWindow.OnDismissListener {
    private CinemaListActivity activity;

    AreaPopupDismissListener(CinemaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        CinemaListActivity.access$1800(activity, 1);
    }
}
