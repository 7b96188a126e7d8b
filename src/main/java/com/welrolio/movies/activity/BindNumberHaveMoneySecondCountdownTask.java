/*
 * Each run reads the seconds on sendCodeButton, subtracts one and posts the value to the
 * activity's handler, so the button text carries the count between ticks.
 */
package com.welrolio.movies.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.TimerTask;

final class BindNumberHaveMoneySecondCountdownTask extends TimerTask {

	private BindNumberHaveMoneySecondActivity activity;
	
	BindNumberHaveMoneySecondCountdownTask(BindNumberHaveMoneySecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		
		// 获取消息对象
		Message msg = Message.obtain();
		String tips = activity.sendCodeButton.getText().toString().trim();
		// The text must contain 秒; "1秒" posts 0, and the next tick posts -1, which ends the
		// countdown.
		String toBeConverted = tips.substring(0, tips.indexOf("秒"));
		if (TextUtils.isDigitsOnly(toBeConverted)) {
			int seconds = Integer.parseInt(toBeConverted);
			msg.obj = seconds - 1;
			activity.handler.sendMessage(msg);
		}
		
	}

}
