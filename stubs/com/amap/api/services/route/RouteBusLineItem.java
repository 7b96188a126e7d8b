// Stand-in for the AMap search SDK's RouteBusLineItem: the ride on one bus line between two stops.
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;
import java.util.List;

public class RouteBusLineItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String busLineName;
	private final BusStationItem departure;
	private final BusStationItem arrival;
	private final int passStationNum;
	private final RouteStep line;

	RouteBusLineItem(String busLineName, BusStationItem departure, BusStationItem arrival, int passStationNum, float distance) {
		this.busLineName = busLineName;
		this.departure = departure;
		this.arrival = arrival;
		this.passStationNum = passStationNum;
		// The ride's polyline is only the straight segment between the two stops, while AMap's
		// follows the bus line.
		line = new RouteStep("", "", busLineName, distance, departure.getLatLonPoint(), arrival.getLatLonPoint());
	}

	public String getBusLineName() {
		return busLineName;
	}

	public BusStationItem getDepartureBusStation() {
		return departure;
	}

	public BusStationItem getArrivalBusStation() {
		return arrival;
	}

	/** Stops passed between departure and arrival. */
	public int getPassStationNum() {
		return passStationNum;
	}

	public List<LatLonPoint> getPolyline() {
		return line.getPolyline();
	}
}
