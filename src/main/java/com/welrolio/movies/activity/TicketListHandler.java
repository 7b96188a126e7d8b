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
	 * Any message, whatever its what, ends both the pull-to-refresh and the load-more indicators.
	 */
	public final void handleMessage(Message message)
	{
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}
}
