/*
 * WheelView calls start when a drag or fling begins, finish after snapping.
 */
package com.melnodex.widget.timeWheel;

/**
 * 滚动开始时调用onScrollingStarted，滚动停下并对齐后调用onScrollingFinished
 */
public interface OnWheelScrollListener {
	void onScrollingStarted();

	void onScrollingFinished();
}
