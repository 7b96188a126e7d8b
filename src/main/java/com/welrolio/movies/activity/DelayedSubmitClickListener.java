/*
 * Dismisses the dialog first and then sends what 0 to activity.submitResultHandler after 100 ms,
 * so the handler runs only after the dialog has gone.
 */
package com.welrolio.movies.activity;

import android.app.Dialog;
import android.view.View;

final class DelayedSubmitClickListener
	implements android.view.View.OnClickListener
{

	private BaseSubmitOrderActivity activity;
	private Dialog dialog;

	DelayedSubmitClickListener(BaseSubmitOrderActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		dialog.dismiss();
		activity.submitResultHandler.sendEmptyMessageDelayed(0, 100L);
	}
}
