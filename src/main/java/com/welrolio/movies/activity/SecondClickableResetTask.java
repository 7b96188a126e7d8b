/*
 * When run, restores clickability on the button it was built with and has no other effect.
 */
package com.welrolio.movies.activity;

import android.widget.Button;

import java.util.TimerTask;

final class SecondClickableResetTask extends TimerTask {

	private Button button;
	
	SecondClickableResetTask(Button button) {
		this.button = button;
	}
	
	@Override
	public final void run() {
		button.setClickable(true);
	}

}
