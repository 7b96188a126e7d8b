/*
 * Toggles the soft keyboard for the order-submit activity on every message. The message's what,
 * arg and obj fields are never read.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

import com.melnodex.utils.AppUtils;

final class SubmitOrderAppUtilsHandler extends Handler
{

	private BaseSubmitOrderActivity activity;

	SubmitOrderAppUtilsHandler(BaseSubmitOrderActivity basesubmitorderactivity)
	{
		activity = basesubmitorderactivity;
	}

	public final void handleMessage(Message message)
	{
		AppUtils.toggleSoftInput(activity);
	}
}
