/*
 * Applies each countdown tick, whose msg.obj must hold an Integer: zero or more keeps submitButton
 * disabled and shows that many seconds, while a negative count restores the resend label, calls
 * resetCountdown and re-enables the button.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

import com.welrolio.movies.R;

final class BindNumberHaveMoneyFirstCountdownHandler extends Handler {

	private BindNumberHaveMoneyFirstActivity activity;
	
	BindNumberHaveMoneyFirstCountdownHandler(BindNumberHaveMoneyFirstActivity activity) {
		this.activity = activity;
	}
	
	public final void handleMessage(Message msg) {
		
		int seconds = (Integer) msg.obj;
		if (seconds >= 0) {
			 // 倒计时时按钮不可用
			 activity.submitButton.setEnabled(false);
			 activity.submitButton.setText(seconds + "秒");
		}else {
			 activity.submitButton.setText(activity.getResources().getString(R.string.button_send_again));
			 // 倒计时结束时需要恢复按钮可点击的状态
			 activity.resetCountdown();
			 activity.submitButton.setEnabled(true);
		}
	}

}
