/*
 * Counts down on the submit button, one message per value: message.obj holds an Integer, and the
 * button stays disabled while that value is zero or more, then returns to its prompt text and is
 * enabled again.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

import com.welrolio.movies.R;

final class BindCountdownHandler extends Handler
{

	private BindNumNoMoneyActivity activity;

	BindCountdownHandler(BindNumNoMoneyActivity bindnumnomoneyactivity)
	{
		activity = bindnumnomoneyactivity;
	}

	public final void handleMessage(Message message)
	{
		// message.obj carries the seconds left; a negative value ends the countdown
		int i = ((Integer)message.obj).intValue();
		// Zero still counts as a countdown value. A value of 5 shows "5" plus a fixed suffix,
		// while -1 restores R.string.retrive_new_vercode and calls resetCountdown before the
		// button is enabled again.
		if (i >= 0)
		{
			activity.submitButton.setEnabled(false);
			activity.submitButton.setText((new StringBuilder()).append(i).append("\u79D2").toString());
		} else
		{
			activity.submitButton.setText(activity.getResources().getString(R.string.retrive_new_vercode));
			activity.resetCountdown();
			activity.submitButton.setEnabled(true);
		}
	}
}
