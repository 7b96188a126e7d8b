// Stand-in for the AMap search SDK's DriveStep: one driven leg of a route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class DriveStep extends RouteStep {
	private static final long serialVersionUID = 1L;

	DriveStep(String action, String road, String instruction, float distance, LatLonPoint... points) {
		super(action, road, instruction, distance, points);
	}
}
