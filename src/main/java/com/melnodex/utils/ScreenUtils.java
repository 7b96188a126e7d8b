/*
 * Reads the platform's status bar height resource by name.
 */
package com.melnodex.utils;

import android.content.Context;

public class ScreenUtils {

	/** 状态栏高度（像素），系统未提供时为 0 */
	public static int getStatusBarHeight(Context context) {
		// getIdentifier returns 0 when the resource does not exist, which leads to the 0 fallback.
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}
}
