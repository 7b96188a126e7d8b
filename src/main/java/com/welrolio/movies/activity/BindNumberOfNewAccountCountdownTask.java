/*
 * Each run parses the seconds shown on sendCodeButton, subtracts one and posts the value to the
 * activity's handler, which renders it.
 */
package com.welrolio.movies.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.TimerTask;

final class BindNumberOfNewAccountCountdownTask extends TimerTask {

	private BindNumberOfNewAccountActivity activity;
	
	BindNumberOfNewAccountCountdownTask(BindNumberOfNewAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		
		// 获取消息对象
		Message msg = Message.obtain();
		String tips = activity.sendCodeButton.getText().toString().trim();
		// The text must contain 秒; a non-digit prefix posts nothing, so that tick is skipped.
		String toBeConverted = tips.substring(0, tips.indexOf("秒"));
		if (TextUtils.isDigitsOnly(toBeConverted)) {
			int seconds = Integer.parseInt(toBeConverted);
			msg.obj = seconds - 1;
			activity.handler.sendMessage(msg);
		}
	}

}
