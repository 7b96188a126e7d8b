// Stand-in for the AMap map SDK's Polyline: a line on the map, kept in its map's line list.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
	private final List<Polyline> layer;
	private final PolylineOptions options;

	public Polyline(List<Polyline> layer, PolylineOptions options) {
		this.layer = layer;
		this.options = options;
		layer.add(this);
	}

	public List<LatLng> getPoints() {
		return options.points;
	}

	public void remove() {
		layer.remove(this);
	}
}
