/*
 * Base for route layers on an AMap map. It keeps the markers and polylines it has put on the map
 * so they can be removed together, and it frames the camera on them. aMap, startPoint and endPoint
 * are not set by the constructor, so they must be assigned before addToMap or zoomToSpan runs. The
 * icon getters return the bus, walk and drive images from drawable resources.
 */
package com.welrolio.movies.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.welrolio.movies.R;
import com.welrolio.movies.utils.WelroLioMapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层: the markers and lines a route draws on the map, with its start and end markers.
 */
public class RouteOverlay {

	protected Context context;
	protected AMap aMap;
	protected LatLng startPoint;
	protected LatLng endPoint;
	protected List<Marker> markers = new ArrayList<Marker>();
	protected List<Polyline> polylines = new ArrayList<Polyline>();

	public RouteOverlay(Context context) {
		this.context = context;
	}

	/** 添加起点和终点 */
	public void addToMap() {
		markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
				.icon(WelroLioMapUtils.icon(context, R.drawable.map_start))));
		markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
				.icon(WelroLioMapUtils.icon(context, R.drawable.map_end))));
	}

	/** 移除路线 */
	public void removeFromMap() {
		for (Marker marker : markers) {
			marker.remove();
		}
		for (Polyline polyline : polylines) {
			polyline.remove();
		}
		// Clearing after removal lets the lists be refilled by a later addToMap without holding
		// objects already taken off the map.
		markers.clear();
		polylines.clear();
	}

	/** 移动镜头到整条路线 */
	public void zoomToSpan() {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		builder.include(startPoint);
		builder.include(endPoint);
		for (Polyline polyline : polylines) {
			for (LatLng point : polyline.getPoints()) {
				builder.include(point);
			}
		}
		// The bounds cover both ends and every polyline vertex, and the 50 is padding in pixels
		// around them.
		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
	}

	protected BitmapDescriptor getBusIcon() {
		return WelroLioMapUtils.icon(context, R.drawable.bus_small);
	}

	protected BitmapDescriptor getWalkIcon() {
		return WelroLioMapUtils.icon(context, R.drawable.walk_small);
	}

	protected BitmapDescriptor getDriveIcon() {
		return WelroLioMapUtils.icon(context, R.drawable.drive_small);
	}
}
