package com.welrolio.movies.activity;

import android.app.Dialog;
import android.view.View;

final class UncheckClickListener
	implements android.view.View.OnClickListener
{

	private BaseSubmitOrderActivity activity;
	private Dialog dialog;

	UncheckClickListener(BaseSubmitOrderActivity basesubmitorderactivity, Dialog dialog1)
	{
		activity = basesubmitorderactivity;
		dialog = dialog1;
	}

	/**
	 * Closing the dialog also clears the invoice checkbox.
	 */
	public final void onClick(View view)
	{
		dialog.dismiss();
		activity.checkInvoice.setChecked(false);
	}
}
