/*
 * Runs on the timer thread. Each tick decrements countdownSeconds and posts the new value as what
 * 0x0001 to uiHandler, whose handler updates the button on the UI thread.
 */
package com.welrolio.movies.activity;

import android.os.Message;

import java.util.TimerTask;

/* package */final class LoginCountdownTask extends TimerTask {

	private LoginActivity activity;
	
	/* package */LoginCountdownTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.countdownSeconds--;
		// Message.obtain takes a message from the shared pool instead of allocating a new one.
		Message msg = Message.obtain();
		msg.what = 0x0001;
		// The int is autoboxed to an Integer, and the receiver casts it back.
		msg.obj = this.activity.countdownSeconds;
		this.activity.uiHandler.sendMessage(msg);
	}
}
