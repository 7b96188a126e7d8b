// Stand-in for the AMap search SDK's RouteSearch (its server can't be had): routes are straight lines between the points given, answered on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {
	// metres a second
	private static final float WALK_SPEED = 1.2f, BUS_SPEED = 5.5f, DRIVE_SPEED = 8.3f;
	// a bus trip is shorter than this is walked, and one longer leaves the city
	private static final float BUS_MIN = 1000, BUS_MAX = 100000;
	private static final float STOP_SPACING = 800, MAX_WALK_TO_STOP = 500;
	private static final String[] DIRECTIONS = { "北", "东北", "东", "东南", "南", "西南", "西", "西北" };

	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int rCode);

		void onDriveRouteSearched(DriveRouteResult result, int rCode);

		void onWalkRouteSearched(WalkRouteResult result, int rCode);
	}

	public static class FromAndTo {
		final LatLonPoint from;
		final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}
	}

	public static class BusRouteQuery {
		final FromAndTo fromAndTo;

		public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
			this.fromAndTo = fromAndTo;
		}
	}

	public static class DriveRouteQuery {
		final FromAndTo fromAndTo;

		public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
				List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
			this.fromAndTo = fromAndTo;
		}
	}

	public static class WalkRouteQuery {
		final FromAndTo fromAndTo;

		public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
			this.fromAndTo = fromAndTo;
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnRouteSearchListener listener;

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		this.listener = listener;
	}

	/**
	 * The walk mode is ignored and the route is one straight step, while AMap's walk search
	 * follows paths and uses the mode.
	 */
	public void calculateWalkRouteAsyn(WalkRouteQuery query) {
		final WalkRouteResult result = new WalkRouteResult();
		result.startPos = query.fromAndTo.from;
		WalkPath path = new WalkPath();
		addWalk(path, query.fromAndTo.from, query.fromAndTo.to);
		result.paths.add(path);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onWalkRouteSearched(result, 0);
				}
			}
		});
	}

	/**
	 * Mode, passed-by points, avoid polygons and avoid road are all ignored, unlike in AMap's
	 * drive search; a straight 8300 m at the fixed speed gives 1000 s.
	 */
	public void calculateDriveRouteAsyn(DriveRouteQuery query) {
		final DriveRouteResult result = new DriveRouteResult();
		LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
		result.startPos = from;
		float[] measured = measure(from, to);
		DrivePath path = new DrivePath();
		path.steps.add(new DriveStep("直行", "", "向" + direction(measured[1]) + "行驶" + Math.round(measured[0]) + "米", measured[0], from, to));
		path.distance = measured[0];
		path.duration = Math.round(measured[0] / DRIVE_SPEED);
		result.paths.add(path);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onDriveRouteSearched(result, 0);
				}
			}
		});
	}

	/** Walk to a stop near the start, ride to a stop near the end, walk on; no bus for a trip too short or too long. */
	public void calculateBusRouteAsyn(BusRouteQuery query) {
		// City, mode and night flag are ignored, and one invented line stands in for AMap's
		// transit search: a 10 km trip gets about 500 m of walking at each end, a 9000 m ride and
		// 10 stops passed.
		final BusRouteResult result = new BusRouteResult();
		LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
		result.startPos = from;
		float distance = measure(from, to)[0];
		if (distance >= BUS_MIN && distance <= BUS_MAX) {
			double part = Math.min(0.1, MAX_WALK_TO_STOP / distance);
			BusStationItem departure = new BusStationItem("起点站", along(from, to, part));
			BusStationItem arrival = new BusStationItem("终点站", along(from, to, 1 - part));
			float ride = (float) (distance * (1 - 2 * part));
			BusPath path = new BusPath();
			RouteBusWalkItem walkToStop = new RouteBusWalkItem();
			addWalk(walkToStop, from, departure.getLatLonPoint());
			RouteBusWalkItem walkFromStop = new RouteBusWalkItem();
			addWalk(walkFromStop, arrival.getLatLonPoint(), to);
			path.steps.add(new BusStep(walkToStop, new RouteBusLineItem("直达公交(起点站-终点站)", departure, arrival,
					Math.max(0, (int) (ride / STOP_SPACING) - 1), ride)));
			path.steps.add(new BusStep(walkFromStop, null));
			path.distance = distance;
			path.duration = walkToStop.duration + Math.round(ride / BUS_SPEED) + walkFromStop.duration;
			result.paths.add(path);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onBusRouteSearched(result, 0);
				}
			}
		});
	}

	private static void addWalk(WalkPath path, LatLonPoint from, LatLonPoint to) {
		float[] measured = measure(from, to);
		path.steps.add(new WalkStep("直行", "", "向" + direction(measured[1]) + "步行" + Math.round(measured[0]) + "米", measured[0], from, to));
		path.distance += measured[0];
		path.duration += Math.round(measured[0] / WALK_SPEED);
	}

	/** Metres between the points, and the bearing at the start in degrees. */
	private static float[] measure(LatLonPoint from, LatLonPoint to) {
		float[] results = new float[2];
		Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), results);
		return results;
	}

	private static String direction(float bearing) {
		return DIRECTIONS[(int) Math.floor(((bearing + 360 + 22.5) % 360) / 45)];
	}

	private static LatLonPoint along(LatLonPoint from, LatLonPoint to, double part) {
		return new LatLonPoint(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * part,
				from.getLongitude() + (to.getLongitude() - from.getLongitude()) * part);
	}
}
