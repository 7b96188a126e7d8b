/*
 * Polls shouldDrawRoute on a timer thread. Once the flag is true, it posts 0x0000 to the
 * activity's handler and cancels the timer.
 */
package com.welrolio.movies.activity;

import java.util.Timer;
import java.util.TimerTask;

/* package */final class MapLoadCheckTask extends TimerTask {

	private LookForRoutesMapActivity activity;
	private Timer timer;
	
	/* package */MapLoadCheckTask(LookForRoutesMapActivity activity, Timer timer)  {
		this.activity = activity;
		this.timer = timer;
	}

	@Override
	public final void run() {
		if (this.activity.shouldDrawRoute) {
			this.activity.handler.sendEmptyMessage(0x0000);
			// The Timer passed in must be the one that runs this task, since cancelling it stops
			// further polls, so the message is sent once.
			this.timer.cancel();
		}
	}
}
