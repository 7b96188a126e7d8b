/*
 * Tells the DialogDismissListener that the cancel button was pressed by calling
 * onCancelBtnClick(1). The dialog is dismissed only after that call returns.
 */
package com.welrolio.movies.activity;

import android.app.Dialog;
import android.view.View;

import com.welrolio.movies.listener.DialogDismissListener;

final class DialogCancelClickListener
	implements android.view.View.OnClickListener
{

	private int button;
	private DialogDismissListener listener;
	private Dialog dialog;

	DialogCancelClickListener(DialogDismissListener listener, Dialog dialog)
	{
		this.listener = listener;
		// The button code is fixed at 1 for every instance.
		button = 1;
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		listener.onCancelBtnClick(button);
		dialog.dismiss();
	}
}
