/*
 * Timer task that, on each run, raises the activity's pendingCount by one and sends the new value
 * to its countdownHandler as a what-0 message.
 */
package com.welrolio.movies.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定时器控制任务
 * 
 *
 */
final class CounterTimerTask extends TimerTask {

	private GoodsDetailActivity activity;

	/**
	 * 构造函数，传入GoodsDetailActivity实例
	 * 
	 * @param activity
	 */
	CounterTimerTask(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.pendingCount++;
		Message message = Message.obtain();
		message.what = 0;
		message.obj = activity.pendingCount;
		activity.countdownHandler.sendMessage(message);
	}

}
