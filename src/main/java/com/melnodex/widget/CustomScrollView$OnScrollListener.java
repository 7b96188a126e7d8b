package com.melnodex.widget;

public interface CustomScrollView$OnScrollListener {
	/**
	 * Receives the new vertical scroll offset, taken from onScrollChanged.
	 */
	void onScrolled(int scrollY);
}
