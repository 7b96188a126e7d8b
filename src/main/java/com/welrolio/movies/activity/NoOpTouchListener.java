/*
 * Touch listener whose false return lets the view's own touch and click handling still run.
 */
package com.welrolio.movies.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Leaves every touch event unconsumed.
 */
final class NoOpTouchListener implements View.OnTouchListener {
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
