/*
 * Retries after a load failure by requesting the activity's current pageIndex again and showing a
 * loading message. The empty-data and no-network callbacks do nothing.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.views.ProgressBarView;

final class TicketListFailureListener
	implements ProgressBarView.ProgressBarViewClickListener
{

	private TicketListActivity activity;

	TicketListFailureListener(TicketListActivity activity)
	{
		this.activity = activity;
	}

	public final void loadDataEmpty()
	{
	}

	public final void loadFailure()
	{
		// The same page is requested again instead of the first one, so the list continues from
		// where it failed.
		activity.loadCodeList(activity.pageIndex);
		activity.progressBarView.showLoading("\u6B63\u5728\u52A0\u8F7D...");
	}

	public final void loadFailureNoNet()
	{
	}
}
