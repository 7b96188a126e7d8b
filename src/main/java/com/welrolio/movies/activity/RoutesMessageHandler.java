/*
 * Runs the route screen's timeout and auto-select messages on the handler's thread. A timeout
 * shows an error only if the matching search flag is still false, so a result that arrives first
 * suppresses the error. Auto-select simulates a click on the first row of a plan list.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

/* package */final class RoutesMessageHandler extends Handler {

	private LookForRoutesActivity activity;
	
	/* package */RoutesMessageHandler(LookForRoutesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 1 is the bus search timeout, 2 picks the first walk plan, 3 the first drive plan, 4 is the
		// drive search timeout, 5 the walk search timeout.
		switch (msg.what) {
		// Shows the toast and the bus error only while busSearched is false.
		case 0x0001:
			// 线路搜索超时
			if (!this.activity.busSearched) {
				ShowMessage.show(this.activity, this.activity.getResources()
						.getString(R.string.request_time_out));
				
				this.activity.showBusRouteError(true);
			}
			break;
			
		case 0x0002:
			// Simulates a click on row 0 with a null view; with no walk plans nothing happens.
			if (this.activity.walkPathPlans.size() > 0) {
				this.activity.onItemClick(this.activity.walkListView, null, 0, 0);
			}
			break;
			
		case 0x0003:
			if (this.activity.drivePathPlans.size() > 0) {
				this.activity.onItemClick(this.activity.driveListView, null, 0, 0);
			} else {
				// Re-posts code 3 every 500 ms until a drive plan exists. For example, if the
				// first check runs at 0 ms and plans arrive at 1200 ms, the check at 1500 ms
				// selects row 0.
				this.activity.handler.sendEmptyMessageDelayed(0x0003, 500);
			}
			break;
			
		case 0x0004:
			// An error appears only if no drive result set driveSearched before the timeout.
			if (!this.activity.driveSearched) {
				this.activity.showDriveRouteError(true);
			}
			break;
			
		case 0x0005:
			// An error appears only if no walk result set walkSearched before the timeout.
			if (!this.activity.walkSearched) {
				this.activity.showWalkRouteError(true);
			}
			break;
		}
	}
}
