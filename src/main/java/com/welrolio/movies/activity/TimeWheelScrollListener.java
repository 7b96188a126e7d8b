/*
 * Suppresses change-driven updates while a wheel scrolls by setting initialized to true. When
 * scrolling finishes it clears the flag and runs the same update that TimeWheelChangedListener
 * performs.
 */
package com.welrolio.movies.activity;

import com.melnodex.widget.timeWheel.OnWheelScrollListener;

final class TimeWheelScrollListener
	implements OnWheelScrollListener
{

	private TimeWheelActivity activity;

	TimeWheelScrollListener(TimeWheelActivity timewheelactivity)
	{
		activity = timewheelactivity;
	}

	public final void onScrollingStarted()
	{
		activity.initialized = true;
	}

	public final void onScrollingFinished()
	{
		// The flag is cleared before updating, so later single changes update immediately again.
		activity.initialized = false;
		activity.updateSelectedTime();
		activity.minuteWheel.refresh();
		activity.timeText.setText(activity.selectedTime);
	}
}
