package com.welrolio.movies.activity;

import java.util.TimerTask;

/* package */final class RoutesAutoSelectTask extends TimerTask {

	private LookForRoutesActivity activity;
	
	/* package */RoutesAutoSelectTask(LookForRoutesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Posts code 5, the walk search timeout, to the handler thread.
		this.activity.handler.sendEmptyMessage(0x0005);
	}
}
