/*
 * Re-enables submitting by calling setSubmitEnabled(true) on the activity for any message it
 * receives. The message contents are ignored.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

final class SubmitOrderRefreshHandler extends Handler
{

	private BaseSubmitOrderActivity activity;

	SubmitOrderRefreshHandler(BaseSubmitOrderActivity basesubmitorderactivity)
	{
		activity = basesubmitorderactivity;
	}

	public final void handleMessage(Message message)
	{
		activity.setSubmitEnabled(true);
	}
}
