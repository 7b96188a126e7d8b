package com.melnodex.widget.location;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.welrolio.movies.utils.Tools;

/**
 * 逆地理编码：由经纬度查出地址文字，结果交给监听器。
 */
public class WelroLioGeocoderUtils {

	/** 用哪家的地理编码服务 */
	public static enum GeocoderType {
		TYPE_AMAP
	}

	/** 地理编码的结果，查不到地址时为null */
	public static class SimpleWelroLioGeocoderListener {
		public void onResult(String result) {
		}
	}

	/** 查询半径，米 */
	private static final float RADIUS = 200;

	/**
	 * @param longitude 经度
	 * @param latitude 纬度
	 */
	public static void reverseGeocode(Context context, final SimpleWelroLioGeocoderListener listener,
			GeocoderType type, String longitude, String latitude) {
		GeocodeSearch search = new GeocodeSearch(context);
		search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
			@Override
			public void onRegeocodeSearched(RegeocodeResult result, int code) {
				listener.onResult(result == null || result.getRegeocodeAddress() == null ? null
						: Tools.formatLocation(result.getRegeocodeAddress()));
			}

			@Override
			public void onGeocodeSearched(GeocodeResult result, int code) {
			}
		});
		LatLonPoint point = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
		search.getFromLocationAsyn(new RegeocodeQuery(point, RADIUS, GeocodeSearch.AMAP));
	}
}
