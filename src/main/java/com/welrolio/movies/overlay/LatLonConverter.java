package com.welrolio.movies.overlay;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversion class between LatLonPoint and LatLng
 */
final class LatLonConverter {

	/**
	 * Transform from LatLonPoint to LatLng
	 * 
	 * @param in
	 *            LatLonPoint data
	 * @return transformed LatLng data
	 */
	public static LatLng toLatLng(LatLonPoint in) {
		// Copies only latitude and longitude; a null argument throws NullPointerException.
		LatLng out = new LatLng(in.getLatitude(), in.getLongitude());
		return out;
	}

	/**
	 * Transform from List<LatLonPoint> to List<LatLng>
	 * 
	 * @param in
	 *            LatLonPoint list data
	 * @return transformed LatLng list data
	 */
	public static ArrayList<LatLng> toLatLngList(
			List<LatLonPoint> in) {
		// Always a new list in input order; an empty input yields an empty list.
		ArrayList<LatLng> list = new ArrayList<LatLng>();
		for (LatLonPoint latLonPoint : in) {
			list.add(toLatLng(latLonPoint));
		}
		return list;
	}
}
