/*
 * Handles any message the same way: it moves the map camera to frame the route's start and end
 * points, then draws the route.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/* package */final class MapBoundsHandler extends Handler {

	private LookForRoutesMapActivity activity;
	
	/* package */MapBoundsHandler(LookForRoutesMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// A bounds built from the two endpoints is the smallest box that contains both, whichever
		// of them lies further north or east.
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
		boundsBuilder.include(new LatLng(this.activity.startPoint.getLatitude(),
				this.activity.startPoint.getLongitude()));
		boundsBuilder.include(new LatLng(this.activity.endPoint.getLatitude(),
				this.activity.endPoint.getLongitude()));
		// The 50 passed to newLatLngBounds is the padding kept between the box and the map's
		// edges.
		this.activity.aMap
				.moveCamera(CameraUpdateFactory.newLatLngBounds(
						boundsBuilder.build(), 50));

		// The route is drawn after the camera has moved to frame both endpoints.
		this.activity.drawRoute();
	}
}
