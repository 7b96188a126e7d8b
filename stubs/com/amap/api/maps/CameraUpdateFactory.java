// Stand-in for the AMap map SDK's CameraUpdateFactory: makes the camera moves the app asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	public static CameraUpdate newCameraPosition(CameraPosition position) {
		return new CameraUpdate(position, null, 0, 0);
	}

	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
		return new CameraUpdate(null, bounds, padding, 0);
	}

	public static CameraUpdate zoomIn() {
		return new CameraUpdate(null, null, 0, 1);
	}

	public static CameraUpdate zoomOut() {
		return new CameraUpdate(null, null, 0, -1);
	}
}
