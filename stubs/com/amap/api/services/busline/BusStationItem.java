// Stand-in for the AMap search SDK's BusStationItem: a bus stop, Serializable.
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;

public class BusStationItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String name;
	private final double latitude;
	private final double longitude;

	public BusStationItem(String name, LatLonPoint point) {
		this.name = name;
		latitude = point.getLatitude();
		longitude = point.getLongitude();
	}

	public String getBusStationName() {
		return name;
	}

	public LatLonPoint getLatLonPoint() {
		return new LatLonPoint(latitude, longitude);
	}
}
