/*
 * Runs when the sliding drawer closes. It shows the view pager again, hides the drawer and clears
 * drawerExpanded, which the open listener sets to true.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.widget.SlidingDrawer;

/* package */class MapDrawerCloseListener implements
		SlidingDrawer.OnDrawerCloseListener {

	private LookForRoutesMapActivity activity;

	/* package */MapDrawerCloseListener(LookForRoutesMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDrawerClosed() {
		this.activity.viewPager.setVisibility(View.VISIBLE);
		this.activity.drawer.setVisibility(View.INVISIBLE);
		this.activity.drawerExpanded = false;
	}
}
