// Stand-in for Google Analytics v3's EasyTracker (the analytics service can't be had): hits go to the Android log.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EasyTracker {
	private static EasyTracker instance;

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void send(Map<String, String> hit) {
		Log.d("GAV3", "hit " + hit);
	}
}
