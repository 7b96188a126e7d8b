/*
 * A ScrollView that hands mostly sideways drags to its children, such as a horizontal pager. From
 * each ACTION_DOWN it adds up how far the touch has moved on each axis, and it declines to
 * intercept while the horizontal total is larger.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewWithViewPager extends ScrollView {
	private float lastX;
	private float lastY;

	private float horizontalDistance;
	private float verticalDistance;

	public ScrollViewWithViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		float x = 0;
		float y = 0;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			verticalDistance = 0;
			horizontalDistance = 0;
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			x = event.getX();
			y = event.getY();

			horizontalDistance += Math.abs(x - lastX);
			verticalDistance += Math.abs(y - lastY);
			lastX = x;
			lastY = y;
			// Ties go to the scroll view. For example, moves of 10 px on each axis keep the normal
			// ScrollView interception.
			if (horizontalDistance > verticalDistance) {
				return false;
			}
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

}
