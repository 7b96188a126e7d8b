/*
 * ListView that intercepts touch events only when its default logic and a gesture detector both
 * agree. The two-argument constructor also sets the fading edge length to 0.
 */
package com.melnodex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 自定义ListView
 */
public class CustomListView extends ListView {
	private GestureDetector gestureDetector;

	public CustomListView(Context ctx, AttributeSet attrs, int defStyle) {
		super(ctx, attrs, defStyle);
		gestureDetector = new GestureDetector(new ListViewGestureListener());
	}

	public CustomListView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		gestureDetector = new GestureDetector(new ListViewGestureListener());
		this.setFadingEdgeLength(0);
	}

	/*
	 * (非 Javadoc) <p>Title: onInterceptTouchEvent</p> <p>Description: 只有父类和手势检测都需要拦截时才拦截触摸事件</p>
	 * 
	 * @param ev
	 * 
	 * @return
	 * 
	 * @see android.widget.AbsListView#onInterceptTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Because && short-circuits, the gesture detector is fed only the events that super
		// already wants to intercept, so its state reflects those events alone.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}

}
