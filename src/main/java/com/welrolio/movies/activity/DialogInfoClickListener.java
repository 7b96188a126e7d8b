/*
 * Reports an OK press to the DialogDismissListener as onOkBtnClick(1) and then dismisses the
 * dialog. If no listener was given, the click does nothing.
 */
package com.welrolio.movies.activity;

import android.app.Dialog;
import android.view.View;

import com.welrolio.movies.listener.DialogDismissListener;

final class DialogInfoClickListener
	implements android.view.View.OnClickListener
{

	private int button;
	private DialogDismissListener listener;
	private Dialog dialog;

	DialogInfoClickListener(DialogDismissListener dismissListener, Dialog infoDialog)
	{
		listener = dismissListener;
		button = 1;
		dialog = infoDialog;
	}

	public final void onClick(View view)
	{
		// A null listener also skips the dismiss, so the dialog stays on screen.
		if (listener != null)
		{
			listener.onOkBtnClick(button);
			dialog.dismiss();
		}
	}
}
