/*
 * Wraps AMap calls: straight-line distances between two search-API points, and markers for the
 * user's position or the target. Markers are placed from latitude and longitude strings, with an
 * icon made from a drawable.
 */
package com.welrolio.movies.utils;

import android.content.Context;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.welrolio.movies.R;

/**
 * 地图工具: the markers of my location and of the target, and straight-line distances.
 */
public class WelroLioMapUtils {

	/** 直线距离(米) */
	public static float calculateLineDistance(LatLonPoint start, LatLonPoint end) {
		// Converts the search library's LatLonPoint to the map's LatLng, which AMapUtils measures.
		return AMapUtils.calculateLineDistance(new LatLng(start.getLatitude(), start.getLongitude()),
				new LatLng(end.getLatitude(), end.getLongitude()));
	}

	public static Marker addMarkerLocation(Context context, AMap aMap, String lat, String lng) {
		return addMarker(context, aMap, lat, lng, R.drawable.my_location_icon);
	}

	public static Marker addMarkerTargetPoint(Context context, AMap aMap, String lat, String lng) {
		return addMarker(context, aMap, lat, lng, R.drawable.map_end);
	}

	private static Marker addMarker(Context context, AMap aMap, String lat, String lng, int icon) {
		// Both strings must be decimal numbers; parseDouble throws NumberFormatException otherwise
		// and NullPointerException on null.
		LatLng position = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
		return aMap.addMarker(new MarkerOptions().position(position).icon(icon(context, icon)));
	}

	/** 资源图片作为标记图标 */
	public static BitmapDescriptor icon(Context context, int resId) {
		// The drawable is drawn through a throwaway ImageView, so each call builds a new
		// descriptor.
		ImageView view = new ImageView(context);
		view.setImageResource(resId);
		return BitmapDescriptorFactory.fromView(view);
	}
}
