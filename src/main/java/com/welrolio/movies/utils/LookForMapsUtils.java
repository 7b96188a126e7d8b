/*
 * Lists installed apps that can open a geo: link and starts a chosen one on a destination. It also
 * has small text helpers for route steps: grey or bold dark HTML font wrappers, and fixed-width
 * line breaking.
 */
package com.welrolio.movies.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.amap.api.services.core.LatLonPoint;
import com.welrolio.movies.entity.APP;

import java.util.ArrayList;

/**
 * 查看路线: the installed map apps, which take a "geo:" link, and the styled texts of the route
 * steps.
 */
public class LookForMapsUtils {

	/** 已安装的地图应用 */
	public static ArrayList<APP> getAllApps(Context context) {
		PackageManager pm = context.getPackageManager();
		ArrayList<APP> apps = new ArrayList<APP>();
		// One APP per resolved activity, so an app with two activities for geo links appears
		// twice.
		for (ResolveInfo info : pm.queryIntentActivities(
				new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")), 0)) {
			apps.add(new APP(String.valueOf(info.loadLabel(pm)), info.activityInfo.packageName,
					info.loadIcon(pm)));
		}
		return apps;
	}

	/** 用地图应用打开目的地 */
	public static void toMap(Context context, String packageName, LatLonPoint point, String name) {
		String latLng = point.getLatitude() + "," + point.getLongitude();
		// For 31.2, 121.5 and name "A B" the link is geo:31.2,121.5?q=31.2,121.5(A%20B).
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latLng + "?q=" + latLng
				+ "(" + Uri.encode(name) + ")"));
		intent.setPackage(packageName);
		// Needed when context is not an Activity; if the package has no matching activity,
		// startActivity throws ActivityNotFoundException.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static String getHtmlStringNormal(String text) {
		return "<font color=\"#666666\">" + text + "</font>";
	}

	public static String getHtmlStringDeep(String text) {
		return "<font color=\"#333333\"><b>" + text + "</b></font>";
	}

	/** Breaks the text into lines of at most length characters. */
	public static String addNewLine(String text, int length) {
		StringBuilder builder = new StringBuilder();
		// "abcdefg" with length 3 gives "abc", "def" and "g" on separate lines; empty text gives
		// "", and length must be at least 1.
		for (int i = 0; i < text.length(); i += length) {
			if (i > 0) {
				builder.append('\n');
			}
			builder.append(text, i, Math.min(text.length(), i + length));
		}
		return builder.toString();
	}
}
