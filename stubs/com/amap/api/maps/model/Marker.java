// Stand-in for the AMap map SDK's Marker: a point on the map, kept in its map's marker list (last drawn on top).
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
	private final List<Marker> layer;
	private final MarkerOptions options;
	private Object object;

	public Marker(List<Marker> layer, MarkerOptions options) {
		this.layer = layer;
		this.options = options;
		layer.add(this);
	}

	public LatLng getPosition() {
		return options.position;
	}

	public BitmapDescriptor getIcon() {
		return options.icon;
	}

	public void setIcon(BitmapDescriptor icon) {
		options.icon = icon;
	}

	/** Horizontal and vertical anchor, as fractions of the icon. */
	public float[] getAnchor() {
		return new float[] { options.anchorU, options.anchorV };
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public void setToTop() {
		if (layer.remove(this)) {
			layer.add(this);
		}
	}

	public void remove() {
		layer.remove(this);
	}

	/** The map builds a marker's info window when the marker is tapped and keeps none open. */
	public void hideInfoWindow() {
	}
}
