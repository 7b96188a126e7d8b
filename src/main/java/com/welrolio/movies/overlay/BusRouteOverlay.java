/*
 * Draws a bus route result on an AMap as green walking lines, blue bus lines, connector segments
 * and markers. The constructor converts the start and end points to LatLng and stores the map.
 * drawRoute walks the BusPath steps in order. For each step it first bridges to the next step
 * (walk end to boarding point, bus end to exit and the next walk, or bus to bus). It then draws
 * the step's own walking lines or a closing line, and then its bus line with a departure-station
 * marker. Polylines drawn directly in drawRoute and all markers are appended to the inherited
 * polylines and markers lists, and lastPoint carries the last walked point from one step to the
 * next.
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
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示公交路线
 * 
 */
public class BusRouteOverlay extends RouteOverlay {
	private BusPath busPath;
	/**
	 * Set from the final point of each walk step drawn; it is the start of the closing line drawn
	 * for a step that has neither walk steps nor a bus line.
	 */
	private LatLng lastPoint;

	public BusRouteOverlay(Context context, AMap amap, BusPath busPath,
			LatLonPoint start, LatLonPoint end) {
		super(context);
		this.busPath = busPath;
		this.startPoint = LatLonConverter.toLatLng(start);
		this.endPoint = LatLonConverter.toLatLng(end);
		this.aMap = amap;
	}

	/**
	 * Must run after the constructor has set aMap, startPoint and endPoint, which every branch
	 * below uses.
	 */
	public final void drawRoute() {
		List<BusStep> steps = busPath.getSteps();
		for (int i = 0; i < steps.size(); i++) {
			BusStep busSegment = steps.get(i);
			// Connectors are drawn only for steps that have a successor, so the last step draws
			// only its own walk or bus geometry.
			if (i < steps.size() - 1) {
				BusStep nextSegment = steps.get(i + 1);
				// A step with both a walk and a bus line links the last point of its final walk
				// polyline to the entrance doorway or, when there is none, to the first point of
				// the bus polyline.
				if (busSegment.getWalk() != null && busSegment.getWalk().getSteps().size() > 0
						&& busSegment.getBusLine()!= null) {
					LatLonPoint latLonPoint = busSegment.getWalk().getSteps().get(busSegment.getWalk().getSteps().size() - 1)
							.getPolyline().get(busSegment.getWalk().getSteps().get(busSegment.getWalk().getSteps().size() - 1)
									.getPolyline().size() - 1);
					LatLng walkEnd = LatLonConverter.toLatLng(latLonPoint);
					latLonPoint = getEntrancePoint(busSegment);
					if (latLonPoint == null) {
						latLonPoint = busSegment.getBusLine().getPolyline().get(0);
					}
					LatLng busStart = LatLonConverter.toLatLng(latLonPoint);
					
					 Polyline polyline = aMap.addPolyline(new
							 PolylineOptions() .add(walkEnd, busStart)
							 .width(10) .color(Color.parseColor("#6db74d")));
							 polylines.add(polyline);
				}

				// Bus followed by a walk: first draws from the bus line's end to the exit doorway
				// when one exists, then from that point to the start of the next walk.
				if (busSegment.getBusLine() != null&& nextSegment.getWalk() != null && nextSegment.getWalk().getSteps().size() > 0) {
					LatLonPoint busfirstLatlonPoint = busSegment.getBusLine().getPolyline().get(busSegment.getBusLine().getPolyline().size() - 1);
					LatLonPoint buslatLonPoint = getExitPoint(busSegment);
					if (buslatLonPoint != null) {
						LatLng lineEnd = LatLonConverter.toLatLng(busfirstLatlonPoint);
						LatLng exit = LatLonConverter.toLatLng(buslatLonPoint);
						Polyline busPolyline = aMap.addPolyline(new
								 PolylineOptions() .add(lineEnd, exit)
								 .width(10) .color(Color.parseColor("#6db74d")));
						 polylines.add(busPolyline);
						// Moves the start of the next connector to the exit, so the walk link
						// begins where the exit line ended.
						busfirstLatlonPoint = buslatLonPoint;
					}
					LatLng latLng = LatLonConverter.toLatLng(busfirstLatlonPoint);
					LatLng nextWalkStart = LatLonConverter.toLatLng(nextSegment.getWalk().getSteps().get(0).getPolyline().get(0));
					Polyline polyline = aMap.addPolyline(new
							 PolylineOptions() .add(latLng, nextWalkStart)
							 .width(10) .color(Color.parseColor("#6db74d")));
							 polylines.add(polyline);
				}

				// Bus to bus with no walk between: joins this step's exit, or its line end, to the
				// next step's entrance, or the next line's start, through addSegment.
				if (busSegment.getBusLine() != null && nextSegment.getWalk() == null && nextSegment.getBusLine() != null) {
					//不用换乘路线
					LatLonPoint buslatLonPoint = getExitPoint(busSegment);
					if (buslatLonPoint == null) {
						buslatLonPoint = busSegment.getBusLine().getPolyline().get(busSegment.getBusLine().getPolyline().size() - 1);
					}
					LatLng busEnd = LatLonConverter.toLatLng(buslatLonPoint);
					LatLonPoint latLonPoint = getEntrancePoint(nextSegment);
					if (latLonPoint == null) {
						latLonPoint = nextSegment.getBusLine().getPolyline().get(0);
					}
					LatLng nextBusStart = LatLonConverter.toLatLng(latLonPoint);
					//添加换乘点
					addSegment(busEnd, nextBusStart);

				}
				
				//换乘起点，恰好在线上需要处理偏移线路
				if (busSegment.getBusLine() != null && nextSegment.getWalk() == null && nextSegment.getBusLine() != null) {
					// This check uses the raw polyline end and start and ignores the doorways.
					LatLonPoint busfirstLatlonPoint = busSegment.getBusLine().getPolyline().get(busSegment.getBusLine().getPolyline().size() - 1);
					LatLng busEnd = LatLonConverter.toLatLng(busfirstLatlonPoint);
					LatLng nextBusStart = LatLonConverter.toLatLng(nextSegment.getBusLine().getPolyline().get(0));

					// The differences are signed. For example, a next start 0.0002 degrees further
					// north gets a connector, while one 0.0002 degrees further south does not.
					if ((nextBusStart.latitude - busEnd.latitude)>0.0001||(nextBusStart.longitude - busEnd.longitude)>0.0001){
						//添加换乘点
						addSegment(busEnd, nextBusStart);
					}
				}
			}
			
			if(busSegment.getWalk()!=null&&busSegment.getWalk().getSteps().size()>0){
				List<WalkStep>walks=busSegment.getWalk().getSteps();
				for(int j=0;j<walks.size();j++){
					WalkStep walk=walks.get(j);
					LatLng latLng = LatLonConverter.toLatLng(walk.getPolyline().get(0));
					String roadName=walk.getRoad();
					float distance = 0;
					// Sums every walk step in the segment, so each marker snippet shows the whole
					// walk. For example, steps of 120 and 80 metres give "步行200.0米", because
					// distance is a float.
					for (WalkStep walkStep: walks) {
						distance += walkStep.getDistance();
					}
					String segSummary = "步行"+distance+"米";
					List<LatLng> latlngs = LatLonConverter.toLatLngList(walk.getPolyline());
					lastPoint=latlngs.get(latlngs.size()-1);
					// Only the first walk step of a segment gets a marker.
					if(j==0){
						// A null or blank road name falls back to the label "道路:".
						String roadstr = (roadName==null || "".equals(roadName.trim()))?"道路:":roadName;
						Marker marker = aMap.addMarker(new MarkerOptions()
								.position(latLng)
								.title(roadstr)
								.snippet(segSummary)
								.anchor(0.5f, 0.5f)
								.icon(getWalkIcon()));
						markers.add(marker);
					}
					Polyline polyline = aMap
							.addPolyline((new PolylineOptions()).addAll(latlngs).color(Color.parseColor("#6db74d"))
									.width(10));
					polylines.add(polyline);
					//步行路线不连贯，如果发现线路不连贯，则用线补齐
					if (j<walks.size()-1) {
						LatLng start= latlngs.get(latlngs.size()-1);
						LatLng end= LatLonConverter.toLatLng(walks.get(j+1).getPolyline().get(0));
						// LatLng equality compares exact coordinates, so even a tiny gap gets a
						// bridging line.
						if (!start.equals(end)) {
							 Polyline t = aMap.addPolyline(new
									 PolylineOptions() .add(start, end)
									 .width(10) .color(Color.parseColor("#6db74d")));
									 polylines.add(t);
						}
					}
				}
			}else if(busSegment.getBusLine() == null){
				Polyline t = aMap.addPolyline(new
						 PolylineOptions() .add(lastPoint, endPoint) .color(Color.parseColor("#6db74d"))
						 .width(10));
						 polylines.add(t);
			} 
			
			// 公交每段行驶线路
			if (busSegment.getBusLine() != null) {
				RouteBusLineItem buslineitem = busSegment.getBusLine();
				ArrayList<LatLng> buslineLatlngs = LatLonConverter.toLatLngList(buslineitem.getPolyline());
				BusStationItem starbusstationItem = buslineitem.getDepartureBusStation();
				 PolylineOptions lineOptions = new PolylineOptions();
				 lineOptions.addAll(buslineLatlngs);
				 lineOptions.color(Color.parseColor("#537edc"));
				 lineOptions.width(10);
				 Polyline polyline = aMap.addPolyline(lineOptions);
				 polylines.add(polyline);
				// 公交每段路线文字提示内容
				Marker busMarker = aMap.addMarker(new MarkerOptions()
						.position(LatLonConverter.toLatLng(starbusstationItem.getLatLonPoint()))
						.title(buslineitem.getBusLineName())
						.snippet("("+ buslineitem.getDepartureBusStation().getBusStationName()
								+ "-->"
								+ buslineitem.getArrivalBusStation().getBusStationName() + ") "
								+ "经过" + (buslineitem.getPassStationNum() + 1) + "站")
						.anchor(0.5f, 0.5f)
						.icon(getBusIcon()));
				markers.add(busMarker);
			}
		}
		// Called once, after every step has added its shapes.
		addToMap();
	}

	// 输入线段的两个点，添加一条线段。
	private void addSegment(LatLng start, LatLng end) {
		 PolylineOptions options = new PolylineOptions();

		options.add(start, end);
		options.width(3).color(Color.parseColor("#537edc"));
		 options.width(10);
		 aMap.addPolyline(options);
	}


	/**
	 * Returns null when the step has no exit doorway; callers then fall back to an end of the bus
	 * polyline.
	 */
	private static LatLonPoint getExitPoint(BusStep busSegment) {
		Doorway doorway = busSegment.getExit();
		if (doorway == null) {
			return null;
		}
		return doorway.getLatLonPoint();
	}

	/**
	 * Returns null when the step has no entrance doorway; callers then fall back to the first
	 * point of the bus polyline.
	 */
	private static LatLonPoint getEntrancePoint(BusStep busSegment) {
		Doorway doorway = busSegment.getEntrance();
		if (doorway == null) {
			return null;
		}
		return doorway.getLatLonPoint();

	}
}
