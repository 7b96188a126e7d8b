/*
 * Sets drawerExpanded to true when the sliding drawer opens, and the close listener sets it back
 * to false, so the flag follows the drawer's state.
 */
package com.welrolio.movies.activity;

import android.widget.SlidingDrawer;

/* package */class MapDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {

	private LookForRoutesMapActivity activity;

	/* package */MapDrawerOpenListener(LookForRoutesMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDrawerOpened() {
		this.activity.drawerExpanded = true;
	}
}
