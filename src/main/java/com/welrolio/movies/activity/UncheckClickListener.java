/*
 * Dismisses the given dialog first and then sets the activity's checkBalance box to unchecked,
 * whatever its state was.
 */
package com.welrolio.movies.activity;

import android.app.Dialog;
import android.view.View;

final class UncheckClickListener
	implements android.view.View.OnClickListener
{

	private BaseSubmitOrderActivity activity;
	private Dialog dialog;

	UncheckClickListener(BaseSubmitOrderActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Closing the dialog also clears the balance checkbox.
	 */
	public final void onClick(View view)
	{
		dialog.dismiss();
		activity.checkBalance.setChecked(false);
	}
}
