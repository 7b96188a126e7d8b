// Stand-in for the AMap search SDK's GeocodeSearch (its server can't be had): a point's address is that of the nearest place in PoiSearch's table, answered on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;

public class GeocodeSearch {
	public static final String AMAP = "autonavi";
	/** Farther than this from every known place, a point has no address. */
	private static final float MAX_DISTANCE = 50000;

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(final RegeocodeQuery query) {
		LatLonPoint point = query.getPoint();
		String[] nearest = null;
		float best = MAX_DISTANCE;
		float[] distance = new float[1];
		for (String[] place : PoiSearch.PLACES) {
			Location.distanceBetween(point.getLatitude(), point.getLongitude(), Double.parseDouble(place[4]),
					Double.parseDouble(place[5]), distance);
			if (distance[0] <= best) {
				best = distance[0];
				nearest = place;
			}
		}
		RegeocodeAddress address = null;
		if (nearest != null) {
			// "北京市东城区东长安街": the district ends at "区", the street follows it
			String full = nearest[3];
			int cut = full.indexOf('区') + 1;
			int city = full.indexOf('市') + 1;
			address = new RegeocodeAddress(full.substring(city, cut), nearest[2], new StreetNumber(full.substring(cut), ""));
		}
		final RegeocodeResult result = new RegeocodeResult(address);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRegeocodeSearched(result, 0);
				}
			}
		});
	}
}
