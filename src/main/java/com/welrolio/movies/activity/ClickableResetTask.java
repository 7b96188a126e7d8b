/*
 * Makes its button clickable again each time it runs and touches no other state.
 */
package com.welrolio.movies.activity;

import android.widget.Button;

import java.util.TimerTask;

final class ClickableResetTask extends TimerTask {

	private Button button;
	
	ClickableResetTask(Button button) {
		this.button = button;
	}
	
	@Override
	public final void run() {
		button.setClickable(true);
	}

}
