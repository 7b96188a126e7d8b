// Part of the AMap search stand-in: one leg of a route, its points kept as numbers so that paths are Serializable.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one route leg, packing its points as alternating latitude and longitude doubles that each
 * getPolyline call rebuilds into new LatLonPoint objects.
 */
class RouteStep implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String action;
	private final String road;
	private final String instruction;
	private final float distance;
	private final double[] polyline;

	RouteStep(String action, String road, String instruction, float distance, LatLonPoint... points) {
		this.action = action;
		this.road = road;
		this.instruction = instruction;
		this.distance = distance;
		polyline = new double[points.length * 2];
		for (int i = 0; i < points.length; i++) {
			polyline[2 * i] = points[i].getLatitude();
			polyline[2 * i + 1] = points[i].getLongitude();
		}
	}

	public String getAction() {
		return action;
	}

	public String getRoad() {
		return road;
	}

	public String getInstruction() {
		return instruction;
	}

	/** Metres. */
	public float getDistance() {
		return distance;
	}

	public List<LatLonPoint> getPolyline() {
		List<LatLonPoint> points = new ArrayList<LatLonPoint>();
		for (int i = 0; i < polyline.length; i += 2) {
			points.add(new LatLonPoint(polyline[i], polyline[i + 1]));
		}
		return points;
	}
}
