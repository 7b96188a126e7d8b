package com.welrolio.movies.activity;

import java.util.TimerTask;

/* package */final class RoutesListRefreshTask extends TimerTask {

	private LookForRoutesActivity activity;
	
	/* package */RoutesListRefreshTask(LookForRoutesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Posts code 4, the drive search timeout, to the handler thread.
		this.activity.handler.sendEmptyMessage(0x0004);
	}
}
