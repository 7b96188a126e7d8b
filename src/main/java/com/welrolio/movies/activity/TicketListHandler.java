package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

final class TicketListHandler extends Handler
{

	private TicketListActivity activity;

	TicketListHandler(TicketListActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Any message, whatever its what, loads the first page as a pull-to-refresh does; onCreate
	 * posts the only one.
	 */
	public final void handleMessage(Message message)
	{
		activity.onRefresh();
	}
}
