package com.welrolio.movies.utils;

import android.util.TypedValue;
import android.widget.TextView;

public class TextViewUtils {

	/**
	 * <p>
	 * sp为单位
	 * </p>
	 * 
	 * @param textView
	 * @param size
	 */
	public static void setTextSize(TextView textView, float size) {
		// Size is in sp, so it follows the user's font scale.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}
}
