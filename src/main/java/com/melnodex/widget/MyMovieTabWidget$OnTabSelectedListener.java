package com.melnodex.widget;

public interface MyMovieTabWidget$OnTabSelectedListener {
	/**
	 * Receives a tab position; positions start at 0 in label order.
	 */
	void onTabSelected(int tabIndex);
}
