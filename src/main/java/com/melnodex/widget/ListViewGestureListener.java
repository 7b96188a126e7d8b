/*
 * Reports a scroll as handled only when its vertical step is at least as large as its horizontal
 * step.
 */
package com.melnodex.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * CustomListView的手势判断：纵向移动不小于横向时才让列表拦截，横向滑动留给子视图。
 */
final class ListViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// distanceX and distanceY are the steps since the previous onScroll call, and a tie such
		// as 5 and 5 counts as vertical.
		return Math.abs(distanceY) >= Math.abs(distanceX);
	}
}
