/*
 * Opens SafeCodeSetActivity and dismisses the dialog. It then calls AppUtils.toggleSoftInput on
 * the activity, in that order.
 */
package com.welrolio.movies.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.melnodex.utils.AppUtils;

/**
 * Unlike SafeCodeSetNavListener, this listener starts the activity before dismissing the dialog
 * and also toggles the soft keyboard.
 */
final class SafeCodeSetClickListener
	implements android.view.View.OnClickListener
{

	private BaseSubmitOrderActivity activity;
	private Dialog dialog;

	SafeCodeSetClickListener(BaseSubmitOrderActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		activity.startActivity(new Intent(activity, SafeCodeSetActivity.class));
		dialog.dismiss();
		AppUtils.toggleSoftInput(activity);
	}
}
