// Stand-in for the AMap map SDK's PolylineOptions: the points, colour and width of a new line.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
	final List<LatLng> points = new ArrayList<LatLng>();
	int color = 0xff000000;
	float width = 10;

	public PolylineOptions add(LatLng... points) {
		Collections.addAll(this.points, points);
		return this;
	}

	public PolylineOptions addAll(Iterable<LatLng> points) {
		for (LatLng point : points) {
			this.points.add(point);
		}
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions width(float width) {
		this.width = width;
		return this;
	}
}
