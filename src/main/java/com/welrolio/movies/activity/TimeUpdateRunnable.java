package com.welrolio.movies.activity;

import android.os.Message;

import com.melnodex.utils.DateUtil;

final class TimeUpdateRunnable implements Runnable {

	private GoodsDetailActivity activity;

	TimeUpdateRunnable(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Ticks one minute (the runnable's period) first so the formatted text shows the updated countdown.
		activity.countdownSeconds -= 60;
		String timeDisplayText = DateUtil.formatDuration(activity.countdownSeconds);
		Message message = Message.obtain();
		message.obj = timeDisplayText;
		// what 1 marks a time text update; CounterTimerTask uses what 0.
		message.what = 1;
		activity.countdownHandler.sendMessage(message);
	}

}
