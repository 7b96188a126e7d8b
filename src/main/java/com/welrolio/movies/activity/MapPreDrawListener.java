/*
 * Before a draw pass, measures the content view once and stores its height as mapHeight, then
 * sizes the view pager to that height.
 */
package com.welrolio.movies.activity;

import android.view.ViewTreeObserver;

/* package */final class MapPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	private LookForRoutesMapActivity activity;
	
	/* package */MapPreDrawListener(LookForRoutesMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreDraw() {
		// mapHeight 0 means not yet measured, so if the measured height is still 0 the next pass
		// tries again.
		if (this.activity.mapHeight == 0) {
			this.activity.mapHeight = this.activity.contentView
					.getMeasuredHeight();
			this.activity.setViewPagerHeight(this.activity.mapHeight);
		}
		// Returning true lets the current draw go ahead.
		return true;
	}
}
