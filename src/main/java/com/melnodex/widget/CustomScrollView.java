/*
 * ScrollView that leaves horizontal drags to its children and reports vertical scroll offsets to a
 * single listener. Interception tracks the summed absolute movement on each axis since the last
 * ACTION_DOWN. While the horizontal total leads, it declines to intercept; otherwise it defers to
 * ScrollView.
 */
package com.melnodex.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义的ScrollView，左右滑动时不拦截触摸事件，并可监听纵向滚动位置
 */
public class CustomScrollView extends ScrollView {
	/**
	 * Running totals and the last touch point, kept across calls within one gesture.
	 */
	private float totalDx, totalDy, lastX, lastY;
	private CustomScrollView.OnScrollListener listener;

	public CustomScrollView(Context context) {
		this(context, null);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setScrollListener(CustomScrollView.OnScrollListener listener) {
		this.listener = listener;
	}

	/*
	 * (非 Javadoc) <p>Title: computeScrollDeltaToGetChildRectOnScreen</p> <p>Description:
	 * 始终返回0，子View获得焦点时ScrollView不会自动滚动到该子View所在的位置</p>
	 * 
	 * @param rect
	 * 
	 * @return
	 * 
	 * @see android.widget.ScrollView#computeScrollDeltaToGetChildRectOnScreen(android.graphics.Rect)
	 */
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}

	/*
	 * (非 Javadoc) <p>Title: onInterceptTouchEvent</p> <p>Description: 利用计算两个方向的累计偏移量来
	 * 控制ScrollView是否拦截触摸事件，如果是左右滑动就不拦截，交给子View处理，否则按ScrollView默认方式处理</p>
	 * 
	 * @param ev
	 * 
	 * @return
	 * 
	 * @see android.widget.ScrollView#onInterceptTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each gesture starts from zero. ACTION_DOWN still reaches super, so ScrollView
			// records its own start point.
			totalDx = totalDy = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float curX = ev.getX();
			float curY = ev.getY();
			totalDx += Math.abs(curX - lastX);
			totalDy += Math.abs(curY - lastY);
			lastX = curX;
			lastY = curY;
			// Example: moves from (0,0) to (10,4) and then to (12,10) give totalDx 12 and totalDy
			// 10, so the event is left to the children. A tie goes to ScrollView.
			if (totalDx > totalDy) {
				// 如果是左右滑动, 让父ScrollView不要拦截Touch Event
				return false;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			// Only the new vertical offset t is passed on.
			listener.onScrolled(t);
		}
	}

	public interface OnScrollListener {
		void onScrolled(int scrollY);
	}
}
