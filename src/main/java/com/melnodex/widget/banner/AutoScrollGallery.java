/*
 * Adds timed auto-advance and one-step flings to a Gallery. startAutoScroll runs
 * AutoScrollRunnable on a background thread, which waits out five quiet seconds and then messages
 * AutoScrollHandler to step the selection. Clearing autoScrolling ends that loop, and touching,
 * set by onTouchEvent, restarts the wait.
 */
package com.melnodex.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class AutoScrollGallery extends Gallery {

	public AutoScrollGallery(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
	}

	public AutoScrollGallery(Context context, AttributeSet set) {
		super(context, set);
	}

	Handler scrollHandler = new AutoScrollHandler(this);
	boolean touching = false;
	boolean autoScrolling = false;

	private Thread scrollThread = new Thread(new AutoScrollRunnable(this));

	public final void startAutoScroll() {
		autoScrolling = true;
		// a finished thread cannot be started again
		if (scrollThread != null && scrollThread.getState() == Thread.State.TERMINATED)
			scrollThread = new Thread(new AutoScrollRunnable(this));
		// getCount must be above 1 here, so the adapter has to be set first; a thread that is
		// still running is left alone and keeps reading the flag.
		if (scrollThread != null && !scrollThread.isAlive() && getCount() > 1)
			scrollThread.start();
	}

	private int homePosition;

	public final void setHomePosition(int position) {
		this.homePosition = position;
	}

	public final void setAutoScrolling(boolean autoScrolling) {
		this.autoScrolling = autoScrolling;
	}

	public final void stopAutoScroll() {
		autoScrolling = false;
	}

	@Override
	protected void onDetachedFromWindow() {
		// a gallery that has left its window (its screen is gone) scrolls no more
		stopAutoScroll();
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		if (getCount() > 1) {
			boolean left = event2.getX() > event1.getX();
			// A fling moves exactly one item whatever its speed, and a finger moving right shows
			// the previous item. super.onFling is never called, so the gallery does no fling
			// scroll of its own.
			onKeyDown(left ? KeyEvent.KEYCODE_DPAD_LEFT
					: KeyEvent.KEYCODE_DPAD_RIGHT, null);

			if (getSelectedItemPosition() == 0)
				setSelection(homePosition);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touching = false;
		}
		return super.onTouchEvent(event);
	}
}
