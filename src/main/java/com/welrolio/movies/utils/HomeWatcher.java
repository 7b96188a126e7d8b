/*
 * Turns ACTION_CLOSE_SYSTEM_DIALOGS broadcasts into listener calls: setOnHomePressedListener
 * creates the receiver, startWatch registers it and stopWatch removes it, so the listener must be
 * set before startWatch or nothing gets registered.
 */
package com.welrolio.movies.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Home键监听: the system closes its dialogs with reason "homekey" on a Home press and
 * "recentapps" on a long press.
 */
public class HomeWatcher {

	public interface OnHomePressedListener {
		public void onHomePressed();

		public void onHomeLongPressed();
	}

	private final Context mContext;
	private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	private OnHomePressedListener mListener;
	private InnerReceiver mReceiver;

	public HomeWatcher(Context context) {
		mContext = context;
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		mListener = listener;
		mReceiver = new InnerReceiver();
	}

	/** 开始监听 */
	public void startWatch() {
		if (mReceiver != null) {
			mContext.registerReceiver(mReceiver, mFilter);
		}
	}

	/** 停止监听 */
	public void stopWatch() {
		if (mReceiver != null) {
			// Android throws IllegalArgumentException when unregistering a receiver that is not
			// registered, so each stopWatch must pair with an earlier startWatch.
			mContext.unregisterReceiver(mReceiver);
		}
	}

	class InnerReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String reason = intent.getStringExtra("reason");
			// Broadcasts with no reason extra, or arriving before a listener is set, are ignored;
			// any other reason falls through both checks.
			if (reason == null || mListener == null) {
				return;
			}
			if (reason.equals("homekey")) {
				mListener.onHomePressed();
			} else if (reason.equals("recentapps")) {
				mListener.onHomeLongPressed();
			}
		}
	}
}
