/*
 * ViewPager that runs every touch event through a GestureDetectorCompat with itself as the
 * listener, and sets its own height to its tallest child. Events reach the detector from
 * dispatchTouchEvent, onInterceptTouchEvent and onTouchEvent before normal ViewPager handling, and
 * the ViewPager's results are returned unchanged. The scroll and fling callbacks record in
 * horizontalScroll whether horizontal motion outweighed vertical.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Viewpager类：支持左右滑动，且尺寸调整为适应子View的高度。
 */
public class MyViewPager extends ViewPager implements GestureDetector.OnGestureListener{

	private GestureDetectorCompat gestureDetector;
	/**
	 * Written by onScroll and onFling: true when the latest step moved more along X than along Y,
	 * with ties counted as vertical.
	 */
	private boolean horizontalScroll;
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.gestureDetector = new GestureDetectorCompat(context, this);
	}
	
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
		this.gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
    }

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Example: velocityX -900 and velocityY 400 give 900 - 400 = 500 > 0, so true; equal
		// magnitudes give 0, so false.
		if ((Math.abs(velocityX)-Math.abs(velocityY)) > 0) {
			horizontalScroll = true;
		} else {
			horizontalScroll = false;
		}
		return horizontalScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		this.gestureDetector.onTouchEvent(ev);
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int h = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Each child is measured at the pager's width with an UNSPECIFIED height so it reports
			// its natural height; children of 320 and 480 px make the pager exactly 480 px tall.
			child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int ch = child.getMeasuredHeight();
			if (ch > h) {
				h = ch;
			}
		}
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Same rule as onFling, applied to the distance moved since the previous scroll event.
		if ((Math.abs(distanceX)-Math.abs(distanceY)) > 0) {
			horizontalScroll = true;
		} else {
			horizontalScroll = false;
		}
		return horizontalScroll;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		this.gestureDetector.onTouchEvent(ev);
		return super.onTouchEvent(ev);
	}
	
}
