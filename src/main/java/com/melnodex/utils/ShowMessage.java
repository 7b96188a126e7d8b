/*
 * Shows short or long toasts through the application context, keeping the last one in a static
 * field so it can be cancelled before the next one shows.
 */
package com.melnodex.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息：以 Toast 显示。同一时刻只留一个 Toast，新的提示替换旧的。
 */
public class ShowMessage {

	private static Toast toast;

	private static void toast(Context context, String message, int duration) {
		// A null context or message shows nothing.
		if (context == null || message == null) {
			return;
		}
		if (toast != null) {
			toast.cancel();
		}
		// The application context is used so the toast does not hold a reference to an activity.
		toast = Toast.makeText(context.getApplicationContext(), message, duration);
		toast.show();
	}

	public static void show(Context context, String message) {
		toast(context, message, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, String message) {
		toast(context, message, Toast.LENGTH_SHORT);
	}

	/** 较长的提示 */
	public static void showMessage(Context context, String message) {
		toast(context, message, Toast.LENGTH_LONG);
	}

	/** 界面已关闭时不再提示 */
	public static void showActivityMessage(Activity activity, String message) {
		if (activity != null && !activity.isFinishing()) {
			toast(activity, message, Toast.LENGTH_SHORT);
		}
	}
}
