/*
 * Applies countdown ticks to sendCodeButton: a count of zero or more keeps it disabled and shows
 * the seconds, and a negative count restores the get-code label, calls stopCountdown and
 * re-enables it.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

final class BindNumberHaveMoneySecondCountdownHandler extends Handler {

	private BindNumberHaveMoneySecondActivity activity;
	
	BindNumberHaveMoneySecondCountdownHandler(BindNumberHaveMoneySecondActivity activity) {
		this.activity = activity;
	}
	
	public final void handleMessage(Message msg) {
		
		int seconds = (Integer) msg.obj;
		if (seconds >= 0) {
			 activity.sendCodeButton.setEnabled(false);
			 activity.sendCodeButton.setText(seconds + "秒");
		}else {
			 activity.sendCodeButton.setText("获取验证码");
			 activity.stopCountdown();
			 activity.sendCodeButton.setEnabled(true);
		}
		
	}

}
