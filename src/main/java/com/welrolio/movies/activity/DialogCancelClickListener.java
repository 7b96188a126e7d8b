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

	DialogCancelClickListener(DialogDismissListener dialogdismisslistener1, Dialog dialog1)
	{
		listener = dialogdismisslistener1;
		button = 1;
		dialog = dialog1;
	}

	/**
	 * The listener must be non-null; button is always 1.
	 */
	public final void onClick(View view)
	{
		listener.onCancelBtnClick(button);
		dialog.dismiss();
	}
}
