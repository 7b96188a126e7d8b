/*
 * Draws a walking route on the map as green, 10-pixel-wide polylines plus one marker per step. The
 * constructor stores the map, the path and the converted start and end points in fields inherited
 * from RouteOverlay. drawSteps then walks the path's steps in order, adding each Polyline and
 * Marker it creates to the inherited polylines and markers lists, and finally calls addToMap.
 * Short straight connector lines bridge the gaps between the given start point, consecutive steps
 * and the given end point.
 */
package com.welrolio.movies.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

/**
 * 步行线路图层类。
 */
public class WalkRouteOverlay extends RouteOverlay {
	private WalkPath walkPath;

	/**
	 * 通过此构造函数创建步行线路图层。
	 * 
	 * @param context
	 *            当前activity。
	 * @param amap
	 *            地图对象。
	 * @param path
	 *            步行线路对象。
	 * @param startPoint
	 *            起点。
	 * @param endPoint
	 *            终点。
	 */
	public WalkRouteOverlay(Context context, AMap amap, WalkPath path,
			LatLonPoint startPoint, LatLonPoint endPoint) {
		super(context);
		this.aMap = amap;
		this.walkPath = path;
		// The endpoints are converted once here so drawSteps can pass them straight to
		// PolylineOptions.
		this.startPoint = LatLonConverter.toLatLng(startPoint);
		this.endPoint = LatLonConverter.toLatLng(endPoint);
		
	}

	/**
	 * 添加步行线路到地图中。
	 */
	public final void drawSteps() {
		List<WalkStep> steps = walkPath.getSteps();
		for (int i = 0; i < steps.size(); i++) {
			WalkStep step = steps.get(i);
			// A step's first point places its marker and, for the first step, ends the connector
			// from the start point; an empty step polyline makes get(0) throw
			// IndexOutOfBoundsException.
			LatLng latLng = LatLonConverter
					.toLatLng(step.getPolyline().get(0));
			if (i < steps.size() - 1) {
				if (i == 0) {
					Polyline polylineStart = aMap
							.addPolyline(new PolylineOptions()
									.add(startPoint, latLng)
									.color(Color.parseColor("#6db74d"))
									.width(10));
					polylines.add(polylineStart);
				}
				LatLng southwestCorner = LatLonConverter.toLatLng(step.getPolyline().get(step
						.getPolyline().size() - 1));
				LatLng southeastCorner = LatLonConverter.toLatLng(steps.get(i + 1).getPolyline()
						.get(0));
				// Skips a zero-length connector when one step ends exactly where the next one
				// begins.
				if (!southwestCorner.equals(southeastCorner)) {
					Polyline polylineEnd = aMap
							.addPolyline(new PolylineOptions()
									.add(southwestCorner, southeastCorner)
									.color(Color.parseColor("#6db74d"))
									.width(10));
					polylines.add(polylineEnd);
				}
			} else {
				// The last step is joined to the route's end point instead of to a following step.
				LatLng southwestCorner = LatLonConverter.toLatLng(step.getPolyline().get(step
						.getPolyline().size() - 1));
				Polyline polylineEnd = aMap
						.addPolyline(new PolylineOptions()
								.add(southwestCorner, endPoint)
								.color(Color.parseColor("#6db74d")).width(10));
				polylines.add(polylineEnd);
			}

			Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
					.title("方向:" + step.getAction() + "\n" + "道路:" + step.getRoad())
					.snippet(step.getInstruction()).anchor(0.5f, 0.5f)
					.icon(getWalkIcon()));
			markers.add(marker);

			Polyline polyline = aMap
					.addPolyline(new PolylineOptions()
							.addAll(LatLonConverter.toLatLngList(step.getPolyline()))
							.color(Color.parseColor("#6db74d")).width(10));
			polylines.add(polyline);
		}
		addToMap();
	}

}
