// Stand-in for the AMap map SDK's MarkerOptions: what a new marker looks like and where it stands.
package com.amap.api.maps.model;

public final class MarkerOptions {
	LatLng position;
	BitmapDescriptor icon;
	String title;
	String snippet;
	float anchorU = 0.5f;
	float anchorV = 1f;
	boolean perspective;
	boolean draggable;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions anchor(float u, float v) {
		this.anchorU = u;
		this.anchorV = v;
		return this;
	}

	public MarkerOptions perspective(boolean perspective) {
		this.perspective = perspective;
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}
}
