/*
 * Shows a copy popup over a tapped row in the ticket number and password list. The row position
 * selects a Code from the activity's adapter. A wrap-content PopupWindow is built around
 * R.layout.copy_popupwindow_layout, and a CopyPasswordClickListener that holds this listener, the
 * popup and the Code handles taps on it.
 */
package com.welrolio.movies.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.Code;

final class TicketNumPwdItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	/**
	 * Package-visible so that CopyPasswordClickListener can reach the activity through
	 * owner.activity.
	 */
	final TicketNumPwdListActivity activity;

	TicketNumPwdItemClickListener(TicketNumPwdListActivity ticketnumpwdlistactivity)
	{
		activity = ticketnumpwdlistactivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long id)
	{
		Code code = (Code)activity.adapter.getItem(i);
		LayoutInflater layoutinflater = LayoutInflater.from(activity);
		int location[] = new int[2];
		// location[1] receives the row's top edge in window coordinates, which is used below to
		// place the popup.
		view.getLocationInWindow(location);
		LogUtils.logInfo((new StringBuilder("TicketNumPwdListActivity")).append(location[0]).append("===").append(location[1]).toString());
		View popupView = layoutinflater.inflate(R.layout.copy_popupwindow_layout, null);
		// Each -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to its
		// content.
		PopupWindow popupwindow = new PopupWindow(popupView, -2, -2, false);
		// The popup is given a background drawable because PopupWindow needs one to dismiss on
		// outside touches and on back, which the next two calls enable.
		popupwindow.setBackgroundDrawable(new BitmapDrawable());
		popupwindow.setOutsideTouchable(true);
		popupwindow.setFocusable(true);
		// The click listener sits on the whole inflated view, so a tap anywhere on the popup
		// copies the password.
		popupView.setOnClickListener(new CopyPasswordClickListener(this, popupwindow, code));
		// Show the popup just above the tapped row
		popupwindow.showAtLocation(view, Gravity.TOP, 0, location[1] - 60);
	}
}
