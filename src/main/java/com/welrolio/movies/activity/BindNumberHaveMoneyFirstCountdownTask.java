/*
 * Each run reads the seconds shown on submitButton, subtracts one and posts the result to the
 * activity's handler, so the button text carries the count between ticks.
 */
package com.welrolio.movies.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.TimerTask;

final class BindNumberHaveMoneyFirstCountdownTask extends TimerTask {

	private BindNumberHaveMoneyFirstActivity activity;
	
	BindNumberHaveMoneyFirstCountdownTask(BindNumberHaveMoneyFirstActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		
		// 获取消息对象
		Message msg = Message.obtain();
		String tips = activity.submitButton.getText().toString().trim();
		// The trimmed text must contain 秒; e.g. "5秒" yields 5 and posts 4, and a non-digit prefix
		// posts nothing.
		String toBeConverted = tips.substring(0, tips.indexOf("秒"));
		if (TextUtils.isDigitsOnly(toBeConverted)) {
			int seconds = Integer.parseInt(toBeConverted);
			msg.obj = seconds - 1;
			activity.handler.sendMessage(msg);
		}
	}

}
