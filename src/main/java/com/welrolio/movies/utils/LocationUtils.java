/*
 * Takes the newest last known fix from any enabled provider, or else asks every enabled provider
 * for updates and keeps the first fix, with a 20-second timeout. A fix is saved into the Session
 * as latitude and longitude strings and then, on request, turned into a city through AppApi and
 * into an address by reverse geocoding. The stopped flag, read by every callback, silences results
 * that arrive after setStopped(true).
 */
package com.welrolio.movies.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.melnodex.widget.location.WelroLioGeocoderUtils;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.Session;

import java.util.List;

/**
 * 定位: the device's position from the LocationManager, stored in the Session. The listener then
 * gets the located city (LOCATION_CITY_JSON, through AppApi), the address as a String
 * (LOCATION_ADDGRESS), or an error under LOCATION or LOCATION_ADDGRESS.
 */
public class LocationUtils {

	/** 定位超时 */
	static final long TIMEOUT = 20 * 1000L;

	/**
	 * Main-looper handler used only for the timeout, so clearing all its messages cancels that
	 * timeout.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** 停止定位后，之后到来的位置、地址与超时不再交给监听者 */
	private volatile boolean stopped;

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	/**
	 * @param getCity 定位后查询所在城市
	 * @param getAddress 定位后查询地址
	 */
	public void getLocation(final Context context, final ApiRequestListener listener,
			final boolean getCity, final boolean getAddress) {
		final LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		try {
			Location last = null;
			for (String provider : manager.getProviders(true)) {
				Location location = manager.getLastKnownLocation(provider);
				// Keeps the most recent fix by time: a network fix at t=200 wins over a GPS fix at
				// t=100.
				if (location != null && (last == null || location.getTime() > last.getTime())) {
					last = location;
				}
			}
			if (last != null) {
				// A cached fix ends the call at once; no fresh updates are requested.
				onLocated(context, listener, last, getCity, getAddress);
				return;
			}
			final List<String> providers = manager.getProviders(true);
			if (providers.isEmpty()) {
				listener.onError(Action.LOCATION, null);
				return;
			}
			// One listener serves every provider; the first fix from any of them removes all of
			// its updates and cancels the timeout.
			final LocationListener locationListener = new LocationListener() {
				public void onLocationChanged(Location location) {
					manager.removeUpdates(this);
					handler.removeCallbacksAndMessages(null);
					onLocated(context, listener, location, getCity, getAddress);
				}

				public void onStatusChanged(String provider, int status, Bundle extras) {
				}

				public void onProviderEnabled(String provider) {
				}

				public void onProviderDisabled(String provider) {
				}
			};
			for (String provider : providers) {
				// Zero minimum time and distance ask for a fix as soon as possible; callbacks run
				// on the main looper.
				manager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
			}
			// After 20 seconds without a fix the updates are dropped and an error reported unless
			// stopped; a fix that arrives first removes this runnable.
			handler.postDelayed(new Runnable() {
				public void run() {
					manager.removeUpdates(locationListener);
					if (!stopped) {
						listener.onError(Action.LOCATION, null);
					}
				}
			}, TIMEOUT);
		} catch (SecurityException e) {
			// 没有定位权限
			listener.onError(Action.LOCATION, null);
		}
	}

	private void onLocated(Context context, ApiRequestListener listener, Location location,
			boolean getCity, boolean getAddress) {
		if (stopped) {
			return;
		}
		String lat = String.valueOf(location.getLatitude());
		String lng = String.valueOf(location.getLongitude());
		Session session = Session.getInstance(context);
		session.setLocationLat(lat);
		session.setLocationLng(lng);
		// getCity and getAddress are independent: both may run, and with both false the call only
		// stores the coordinates.
		if (getCity) {
			AppApi.getLocationCity(context, listener, lat, lng);
		}
		if (getAddress) {
			getLocationFromPoint(context, listener,
					new LatLonPoint(location.getLatitude(), location.getLongitude()), 0);
		}
	}

	/** 逆地理编码: the address of the point, stored as the located address. */
	public void getLocationFromPoint(final Context context, final ApiRequestListener listener,
			LatLonPoint point, int radius) {
		// The geocoder call takes longitude before latitude; an empty result is reported as an
		// address error.
		WelroLioGeocoderUtils.reverseGeocode(context, new WelroLioGeocoderUtils.SimpleWelroLioGeocoderListener() {
			@Override
			public void onResult(String result) {
				if (stopped) {
					return;
				}
				if (TextUtils.isEmpty(result)) {
					listener.onError(Action.LOCATION_ADDGRESS, null);
				} else {
					Session.getInstance(context).setLocationAddress(result);
					listener.onSuccess(Action.LOCATION_ADDGRESS, result);
				}
			}
		}, WelroLioGeocoderUtils.GeocoderType.TYPE_AMAP, String.valueOf(point.getLongitude()),
				String.valueOf(point.getLatitude()));
	}
}
