/*
 * Applies countdown ticks to sendCodeButton: zero or more disables it and shows the seconds, while
 * a negative count restores its background and the resend label, calls stopCountdown and
 * re-enables it.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

import com.welrolio.movies.R;

final class BindNumberOfNewAccountCountdownHandler extends Handler {

	private BindNumberOfNewAccountActivity activity;
	
	BindNumberOfNewAccountCountdownHandler(BindNumberOfNewAccountActivity activity) {
		this.activity = activity;
	}
	
	public final void handleMessage(Message msg) {
		
		int seconds = (Integer) msg.obj;
		// Zero still counts as a running tick, so the button shows a zero-second label before the
		// final message arrives.
		if (seconds >= 0) {
			 activity.sendCodeButton.setEnabled(false);
			 activity.sendCodeButton.setText(seconds + "秒");
		}else {
			 activity.sendCodeButton.setBackgroundResource(R.drawable.background_code);
			 activity.sendCodeButton.setText(activity.getResources().getString(R.string.button_send_again));
			 activity.stopCountdown();
			 activity.sendCodeButton.setEnabled(true);
		}
		
	}

}
