// Stand-in for the AMap search SDK's WalkStep: one walked leg of a route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class WalkStep extends RouteStep {
	private static final long serialVersionUID = 1L;

	WalkStep(String action, String road, String instruction, float distance, LatLonPoint... points) {
		super(action, road, instruction, distance, points);
	}
}
