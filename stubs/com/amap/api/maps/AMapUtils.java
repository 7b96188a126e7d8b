// Stand-in for the AMap map SDK's AMapUtils: the distance between two points on the earth.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {

	private AMapUtils() {
	}

	/** Metres along the earth's surface between the two points. */
	public static float calculateLineDistance(LatLng start, LatLng end) {
		float[] results = new float[1];
		Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
		return results[0];
	}
}
