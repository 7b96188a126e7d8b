/*
 * Updates the shown time whenever a wheel value changes while no scroll is in progress. It
 * recomputes selectedTime, refreshes minuteWheel and puts the text into timeText.
 */
package com.welrolio.movies.activity;

import com.melnodex.widget.timeWheel.OnWheelChangedListener;

final class TimeWheelChangedListener
	implements OnWheelChangedListener
{

	private TimeWheelActivity activity;

	TimeWheelChangedListener(TimeWheelActivity timewheelactivity)
	{
		activity = timewheelactivity;
	}

	public final void onChanged()
	{
		// TimeWheelScrollListener sets initialized to true during a scroll, so updates are skipped
		// until the scroll has finished.
		if (!activity.initialized)
		{
			activity.updateSelectedTime();
			activity.minuteWheel.refresh();
			activity.timeText.setText(activity.selectedTime);
		}
	}
}
