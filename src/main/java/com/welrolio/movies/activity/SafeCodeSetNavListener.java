/*
 * Dismisses the dialog and then starts SafeCodeSetActivity from the owning activity. It leaves the
 * soft keyboard alone.
 */
package com.welrolio.movies.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class SafeCodeSetNavListener
	implements android.view.View.OnClickListener
{

	private BaseSubmitOrderActivity activity;
	private Dialog dialog;

	SafeCodeSetNavListener(BaseSubmitOrderActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		dialog.dismiss();
		Intent intent = new Intent(activity, SafeCodeSetActivity.class);
		activity.startActivity(intent);
	}
}
