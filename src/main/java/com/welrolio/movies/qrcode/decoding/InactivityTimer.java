/*
 * Keeps a single delayed finish of the given activity pending on the main thread. Each onActivity
 * call cancels the pending finish and schedules it again, and shutdown cancels it.
 */
package com.welrolio.movies.qrcode.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫描超时: closes the scan screen after five minutes without a scan.
 */
public final class InactivityTimer {

	/**
	 * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
	 */
	static final long INACTIVITY_DELAY = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finisher;

	public InactivityTimer(final Activity activity) {
		finisher = new Runnable() {
			public void run() {
				activity.finish();
			}
		};
		onActivity();
	}

	public void onActivity() {
		handler.removeCallbacks(finisher);
		handler.postDelayed(finisher, INACTIVITY_DELAY);
	}

	public void shutdown() {
		handler.removeCallbacks(finisher);
	}
}
