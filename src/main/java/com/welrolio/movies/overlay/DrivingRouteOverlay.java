/*
 * Draws a driving route on an AMap as blue polylines with one marker per step. The constructor
 * stores the map and the path and converts the endpoints. drawRoute walks the steps in order. It
 * joins the route start to the first step, bridges gaps between consecutive steps and joins the
 * last step to the end point. For each step it also draws the step polyline and a marker carrying
 * its action, road and instruction. It finishes by calling addToMap.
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
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.welrolio.movies.utils.LookForMapsUtils;

import java.util.List;

public class DrivingRouteOverlay extends RouteOverlay {
	private DrivePath drivePath;

	public DrivingRouteOverlay(Context context, AMap amap,
							   DrivePath drivePath, LatLonPoint start, LatLonPoint end) {
		super(context);
		this.aMap = amap;
		this.drivePath = drivePath;
		this.startPoint = LatLonConverter.toLatLng(start);
		this.endPoint = LatLonConverter.toLatLng(end);
	}

	public final void drawRoute() {
		List<DriveStep> drivePaths = drivePath.getSteps();
		Polyline polyline;
		for (int i = 0; i < drivePaths.size(); i++) {
			DriveStep driveSegment = drivePaths.get(i);
			LatLng stepStart = LatLonConverter.toLatLng(driveSegment.getPolyline()
					.get(0));
			// With a single step, only the else branch runs, so no line from startPoint to that
			// step is drawn.
			if (i < drivePaths.size() - 1) {
				if (i == 0) {
					polyline = aMap.addPolyline(new PolylineOptions()
							.add(startPoint, stepStart)
							.color(Color.parseColor("#537edc")).width(10));
					polylines.add(polyline);
				}

				LatLng stepEnd = LatLonConverter.toLatLng(
						driveSegment.getPolyline().get(driveSegment.getPolyline().size() - 1));
				LatLng nextStart = LatLonConverter.toLatLng(
						drivePaths.get(i + 1).getPolyline().get(0));
				// A gap is filled only when the exact coordinates differ.
				if (!stepEnd.equals(nextStart)) {
					polyline = aMap.addPolyline(new PolylineOptions()
							.add(stepEnd, nextStart).color(Color.parseColor("#537edc"))
							.width(10));
					polylines.add(polyline);
				}

			} else {
					LatLng stepEnd = LatLonConverter.toLatLng(driveSegment.getPolyline()
							.get(driveSegment.getPolyline().size() - 1));
					polyline = aMap.addPolyline(new PolylineOptions().add(stepEnd, endPoint)
							.color(Color.parseColor("#537edc"))
							.width(10));
					polylines.add(polyline);
				}

			String segSummary = driveSegment.getInstruction();
			// Instructions longer than 15 characters go through LookForMapsUtils.addNewLine with
			// width 15, for example a 20-character instruction; shorter or null ones are used as
			// they are.
			if(segSummary!=null&&segSummary.length()>15)
				segSummary = LookForMapsUtils.addNewLine(segSummary,15);
			// The marker sits on the step's first point, the same stepStart that the first
			// connector uses.
			Marker marker = aMap.addMarker(new MarkerOptions()
					.position(stepStart).title("方向:"+driveSegment.getAction()+"\n道路:"+driveSegment.getRoad())
					.snippet(segSummary).anchor(
							0.5f, 0.5f).icon(getDriveIcon()));
			markers.add(marker);

			List<LatLng> latlngs = LatLonConverter.toLatLngList(driveSegment.getPolyline());
			polyline = aMap.addPolyline(new PolylineOptions()
					.addAll(latlngs).color(Color.parseColor("#537edc"))
					.width(10));
			polylines.add(polyline);
		}
		addToMap();
	}
}
