package com.welrolio.movies.activity;

import java.util.TimerTask;

/* package */final class RoutesListRefreshTask extends TimerTask {

	private LookForRoutesActivity activity;
	
	/* package */RoutesListRefreshTask(LookForRoutesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Posts code 4 so the search retry runs on the handler thread.
		this.activity.handler.sendEmptyMessage(0x0004);
	}
}
