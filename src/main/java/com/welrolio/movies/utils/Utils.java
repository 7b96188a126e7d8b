/*
 * Classifies the active connection as Wi-Fi, fast mobile or slow mobile from ConnectivityManager.
 * It combines the Session's no-picture setting with the mobile-network check to decide on images
 * and traffic warnings.
 */
package com.welrolio.movies.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.melnodex.utils.AppUtils;
import com.welrolio.movies.core.Session;

/**
 * 网络与图片设置
 */
public class Utils {

	/** "WIFI", "M-3G" or "M-2G" as WifiReceiver stores them; "" without a connection. */
	public static String getNetWorkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "WIFI";
		}
		// Any connected non-Wi-Fi network is classed by its subtype.
		return isFastMobileNetwork(context) ? "M-3G" : "M-2G";
	}

	/** 3G及以上的移动网络 */
	public static boolean isFastMobileNetwork(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network counts as unknown and so as slow.
		switch (info == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return false;
		// Any subtype not listed, such as UMTS or LTE, counts as fast.
		default:
			return true;
		}
	}

	/** 无图模式下的移动网络不显示图片 */
	public static boolean shouldShowImage(Context context) {
		// Images are hidden only when no-picture mode is on and the network is mobile; on Wi-Fi
		// they always show.
		return !(Session.getInstance(context).isNoPicMode() && AppUtils.isMobileNetwork(context));
	}

	/** 移动网络下提示流量 */
	public static boolean shouldWarning(Context context) {
		return AppUtils.isMobileNetwork(context);
	}
}
