/*
 * GridView that keeps the parent's width constraint but, during measurement, swaps the height
 * constraint for a near-limitless AT_MOST bound.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Measure with a practically unbounded height so every row is laid out
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec stores the mode in the top two bits, so the size must fit in the lower 30;
		// MAX_VALUE >> 2 is 536,870,911, which fits, while MAX_VALUE itself would overwrite the
		// mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
}
