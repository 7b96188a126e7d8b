/*
 * Touch listener that consumes nothing, so every touch event continues to the view's own handling.
 */
package com.welrolio.movies.activity;

import android.view.MotionEvent;
import android.view.View;

final class NoopTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
