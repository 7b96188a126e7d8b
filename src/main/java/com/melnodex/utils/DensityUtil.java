/*
 * Converts density-independent pixels to physical pixels using the screen density from the given
 * context's display metrics.
 */
package com.melnodex.utils;

import android.content.Context;

public class DensityUtil {

	/** dp 转为像素，四舍五入 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results half up, e.g. 3dp at density 1.5
		// gives 4.5 + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Alias of dip2px with the same rounding.
	 */
	public static int dipToPx(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}
}
