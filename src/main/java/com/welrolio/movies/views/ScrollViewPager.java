/*
 * A ViewPager whose touch paging can be switched off: while scrollEnabled is false, both touch
 * hooks return false without reaching the pager, so swipes never start or continue a page drag.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 支持拖动
 * 
 */
public class ScrollViewPager extends ViewPager {
	/**
	 * Starts true, so touch paging works until setScrollEnabled(false) is called.
	 */
	private boolean scrollEnabled = true;

	public ScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewPager(Context context) {
		super(context);
	}

	public final void setScrollEnabled(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollEnabled ? super.onInterceptTouchEvent(event) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return scrollEnabled ? super.onTouchEvent(event) : false;
	}
}
