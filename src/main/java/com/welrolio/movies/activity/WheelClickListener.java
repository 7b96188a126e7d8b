/*
 * Selects the tapped item on the wheel by calling setCurrentItem with its index and true as the
 * second argument.
 */
package com.welrolio.movies.activity;

import com.melnodex.widget.timeWheel.OnWheelClickedListener;
import com.melnodex.widget.timeWheel.WheelView;

final class WheelClickListener
	implements OnWheelClickedListener
{

	WheelClickListener()
	{
	}

	public final void onItemClicked(WheelView wheelview, int i)
	{
		wheelview.setCurrentItem(i, true);
	}
}
