/*
 * ScrollView that stops intercepting a touch once it has moved further horizontally than
 * vertically since the finger went down.
 */
package com.melnodex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 只拦截纵向滑动的ScrollView，横向滑动留给子视图。
 */
public class VerticalScrollview extends ScrollView {

	private float downX, downY;

	public VerticalScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The down position is stored so each move can be measured from the start of the
			// gesture, not from the previous event.
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Mostly horizontal movement returns false so child views keep the touch; otherwise
			// the ScrollView decides as usual.
			if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
				return false;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
