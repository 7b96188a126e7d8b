/*
 * Calls CinemaListActivity.access$1800 with 2 when the popup closes; the brand and area dismiss
 * listeners pass 0 and 1 instead.
 */
package com.welrolio.movies.activity.movie;

import android.widget.PopupWindow;

/**
 * 弹出框消失时，以筛选器序号 2 通知影院列表页
 */

final class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    private CinemaListActivity activity;

    FilterPopupDismissListener(CinemaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        CinemaListActivity.access$1800(activity, 2);
    }
}
