/*
 * Reacts to the empty-data state of the ticket list by putting 1 under ConstantValues.CURJUMP in
 * curJump and finishing the activity. Both failure callbacks do nothing.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.views.ProgressBarView;

final class TicketListEmptyListener
	implements ProgressBarView.ProgressBarViewClickListener
{

	private TicketListActivity activity;

	TicketListEmptyListener(TicketListActivity activity)
	{
		this.activity = activity;
	}

	public final void loadDataEmpty()
	{
		// The value is stored before finish, so it is already set when the activity closes.
		ConstantValues.curJump.put(ConstantValues.CURJUMP, Integer.valueOf(1));
		activity.finish();
	}

	public final void loadFailure()
	{
	}

	public final void loadFailureNoNet()
	{
	}
}
