/*
 * Handles the recommendation screen's progress states. Empty data puts 1 under
 * ConstantValues.CURJUMP and goes back. Either kind of failure shows the loading message and then
 * calls loadData again.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.views.ProgressBarView;

final class TodayRecommendProgressListener
	implements ProgressBarView.ProgressBarViewClickListener
{

	private TodayRecommendActivity activity;

	TodayRecommendProgressListener(TodayRecommendActivity todayrecommendactivity)
	{
		activity = todayrecommendactivity;
	}

	public final void loadDataEmpty()
	{
		// The value is set before onBackPressed, so it is in place before the screen closes.
		ConstantValues.curJump.put(ConstantValues.CURJUMP, Integer.valueOf(1));
		activity.onBackPressed();
	}

	public final void loadFailure()
	{
		// The loading indicator is shown before the request is started.
		activity.progressBar.showLoading("\u6b63\u5728\u52aa\u529b\u52a0\u8f7d...");
		activity.loadData();
	}

	public final void loadFailureNoNet()
	{
		activity.progressBar.showLoading("\u6b63\u5728\u52aa\u529b\u52a0\u8f7d...");
		activity.loadData();
	}
}
