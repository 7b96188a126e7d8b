package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 自动滚动: scrolls its content up a pixel at a time, pauses at the end and starts again from the
 * top; the winners list of the shake screen.
 */
public class AutoScrollView extends ScrollView {

	boolean running;
	int lastScrollY = -1;
	int scrollOffset;
	long scrollInterval = 50;
	long pauseDuration = 1500;
	View contentView;
	private final AutoScrollRunnable scroller = new AutoScrollRunnable(this);

	public AutoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	static void resetLoop(AutoScrollView view) {
		view.scrollOffset = 0;
		view.lastScrollY = -1;
	}

	public boolean isStopped() {
		return !running;
	}

	/** Starts or stops the scrolling. */
	public void setScrolling(boolean run) {
		if (run == running) {
			return;
		}
		running = run;
		contentView = getChildAt(0);
		if (contentView == null) {
			running = false;
			return;
		}
		contentView.removeCallbacks(scroller);
		if (run) {
			resetLoop(this);
			contentView.postDelayed(scroller, pauseDuration);
		}
	}
}
