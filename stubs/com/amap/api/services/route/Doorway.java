// Stand-in for the AMap search SDK's Doorway: a station entrance or exit.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;

public class Doorway implements Serializable {
	private static final long serialVersionUID = 1L;
	private final double latitude;
	private final double longitude;

	Doorway(LatLonPoint point) {
		latitude = point.getLatitude();
		longitude = point.getLongitude();
	}

	public LatLonPoint getLatLonPoint() {
		return new LatLonPoint(latitude, longitude);
	}
}
