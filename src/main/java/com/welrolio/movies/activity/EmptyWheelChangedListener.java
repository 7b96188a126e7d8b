/*
 * Accepts wheel change callbacks and ignores them, because onChanged has an empty body.
 */
package com.welrolio.movies.activity;

import com.melnodex.widget.timeWheel.OnWheelChangedListener;

final class EmptyWheelChangedListener
	implements OnWheelChangedListener
{

	EmptyWheelChangedListener()
	{
	}

	public final void onChanged()
	{
	}
}
