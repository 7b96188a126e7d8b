/*
 * Receives the ticks posted by the countdown timer task (what 0x0001, obj the remaining count as
 * an Integer) and shows the count on getCodeButton.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

/* package */final class CountdownHandler extends Handler {

	private LoginActivity activity;
	
	/* package */CountdownHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x0001:
			int seconds = (Integer) msg.obj;
			this.activity.getCodeButton.setText(seconds + "秒");
			
			// At zero or below the countdown ends: for example, obj 0 first shows "0秒", then a new
			// captcha is requested and the button is relabelled and enabled again.
			if(seconds <= 0){
				// Timer and task are cancelled and released only when countdownTimer is still set.
				if(this.activity.countdownTimer != null){
					this.activity.countdownTimer.cancel();
					this.activity.countdownTask.cancel();
					this.activity.releaseCountdown();
				}
				
				this.activity.requestCaptcha();
				this.activity.getCodeButton.setText("重新获取");
				this.activity.getCodeButton.setEnabled(true);
			}
			break;
		}

	}
}
