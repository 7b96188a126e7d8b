/*
 * When the map reports that it has loaded, starts route drawing through executeDrawRoute, but only
 * while shouldDrawRoute is still false.
 */
package com.welrolio.movies.activity;

import com.amap.api.maps.AMap;

/* package */class MapLoadedListener implements AMap.OnMapLoadedListener {

	private LookForRoutesMapActivity activity;

	/* package */MapLoadedListener(LookForRoutesMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapLoaded() {
		if (!this.activity.shouldDrawRoute) {
			this.activity.executeDrawRoute();
		}
	}
}
