/*
 * When scheduled on a Timer and fired, sets the wrapped button clickable again.
 */
package com.welrolio.movies.activity;

import android.widget.Button;

import java.util.TimerTask;

final class ButtonEnableTask extends TimerTask {
	private Button button;

	ButtonEnableTask(Button button) {
		this.button = button;
	}

	@Override
	public final void run() {
		this.button.setClickable(true);
	}
}
