/*
 * Calls CinemaListActivity.access$1800 with 0 when the popup closes; the area and filter dismiss
 * listeners pass 1 and 2 instead.
 */
package com.welrolio.movies.activity.movie;

import android.widget.PopupWindow;

/**
 * 弹出框消失时，以筛选器序号 0 通知影院列表页
 */

final class BrandPopupDismissListener implements PopupWindow.OnDismissListener {
	private CinemaListActivity activity;
	
	BrandPopupDismissListener(CinemaListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onDismiss() {
		CinemaListActivity.access$1800(activity, 0);
	}
}
