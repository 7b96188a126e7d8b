/*
 * Cancels an order after the delete dialog is confirmed. The event "M_My_Unpay_List_Del" is
 * recorded through RecordUtils first, then activity.cancelOrder runs, and the button index is
 * ignored.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;

import com.welrolio.movies.utils.RecordUtils;

final class UnpaidDeleteClickListener
	implements android.content.DialogInterface.OnClickListener
{

	private UnpaiedOrderListActivity activity;

	UnpaidDeleteClickListener(UnpaiedOrderListActivity unpaiedOrderListActivity)
	{
		activity = unpaiedOrderListActivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		RecordUtils.onEvent(activity.context, "M_My_Unpay_List_Del");
		activity.cancelOrder();
	}
}
