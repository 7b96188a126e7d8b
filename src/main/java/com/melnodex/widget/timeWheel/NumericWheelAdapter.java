/*
 * Produces the values 0 through maxValue inclusive, so the count is maxValue + 1; e.g. maxValue 23
 * with "%02d" gives 24 items, "00" to "23".
 */
package com.melnodex.widget.timeWheel;

import android.content.Context;

/**
 * 0到maxValue的数字，按format格式显示，如"%02d"
 */
public class NumericWheelAdapter {

	private int maxValue;
	private String format;

	public NumericWheelAdapter(Context context, int maxValue, String format) {
		this.maxValue = maxValue;
		this.format = format;
	}

	public final int getItemsCount() {
		return maxValue + 1;
	}

	public final String getItemText(int index) {
		// The index is itself the value shown.
		return String.format(format, index);
	}
}
