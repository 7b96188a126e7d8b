/*
 * Click listener that dismisses the WelrolioDialog it was built with, whichever view was clicked.
 */
package com.welrolio.movies.views;

import android.view.View;

final class WelrolioDialogDismissListener implements View.OnClickListener
{
	private WelrolioDialog dialog;

	WelrolioDialogDismissListener(WelrolioDialog dialog)
	{
		this.dialog = dialog;
	}



	public final void onClick(View v)
	{
		this.dialog.dismiss();
	}
}
