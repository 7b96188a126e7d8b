package com.melnodex.widget.timer;

/**
 * 继承该接口实现滚动监听
 * 滚动开始时调用<code>onScrollingStarted</code>方法
 * 滚动结束后调用<code>onScrollingFinished</code>方法
 */
public interface OnWheelScrollListener {
	/**
	 * 滚动开始
	 */
	void onScrollingStarted();
	
	/**
	 * 滚动后
	 */
	void onScrollingFinished();
}
