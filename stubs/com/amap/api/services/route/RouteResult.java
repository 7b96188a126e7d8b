// Part of the AMap search stand-in: the routes found from a start point.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

class RouteResult<P> {
	LatLonPoint startPos;
	final List<P> paths = new ArrayList<P>();

	public LatLonPoint getStartPos() {
		return startPos;
	}

	public List<P> getPaths() {
		return paths;
	}
}
