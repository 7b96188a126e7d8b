package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

final class TicketListHandler extends Handler
{

	private TicketListActivity activity;

	TicketListHandler(TicketListActivity activity1)
	{
		activity = activity1;
	}

	/**
	 * Any message, whatever its what, ends the pull-to-refresh indicator.
	 */
	public final void handleMessage(Message message)
	{
		activity.listView.onRefreshComplete();
	}
}
