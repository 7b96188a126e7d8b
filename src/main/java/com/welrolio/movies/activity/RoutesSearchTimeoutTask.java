/*
 * Timer task that posts code 1, the bus search timeout, so that busSearched is checked on the
 * handler's thread instead of the timer thread.
 */
package com.welrolio.movies.activity;

import java.util.TimerTask;

/* package */final class RoutesSearchTimeoutTask extends TimerTask {

	private LookForRoutesActivity activity;
	
	/* package */RoutesSearchTimeoutTask(LookForRoutesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.handler.sendEmptyMessage(0x0001);
	}
}
