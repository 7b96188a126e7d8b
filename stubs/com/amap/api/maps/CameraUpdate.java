// Stand-in for the AMap map SDK's CameraUpdate: a camera move, worked out against the camera and the view size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
	private final CameraPosition position;
	private final LatLngBounds bounds;
	private final int padding;
	private final float zoomBy;

	CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding, float zoomBy) {
		this.position = position;
		this.bounds = bounds;
		this.padding = padding;
		this.zoomBy = zoomBy;
	}

	final CameraPosition apply(CameraPosition current, int width, int height) {
		if (position != null) {
			return new CameraPosition(position.target, AMap.clampZoom(position.zoom), position.tilt, position.bearing);
		}
		if (bounds == null) {
			return new CameraPosition(current.target, AMap.clampZoom(current.zoom + zoomBy), current.tilt, current.bearing);
		}
		// Centre of the box in Mercator space, and the largest zoom at which the box fits inside the padding.
		double north = AMap.mercatorY(bounds.northeast.latitude), south = AMap.mercatorY(bounds.southwest.latitude);
		double spanX = (bounds.northeast.longitude - bounds.southwest.longitude) / 360d;
		LatLng centre = new LatLng(AMap.latitudeOf((north + south) / 2),
				(bounds.northeast.longitude + bounds.southwest.longitude) / 2);
		double fitX = Math.max(1, width - 2 * padding) / (AMap.TILE * Math.max(spanX, 1e-9));
		double fitY = Math.max(1, height - 2 * padding) / (AMap.TILE * Math.max(south - north, 1e-9));
		float zoom = (float) (Math.log(Math.min(fitX, fitY)) / Math.log(2));
		return new CameraPosition(centre, AMap.clampZoom(zoom), 0, 0);
	}
}
