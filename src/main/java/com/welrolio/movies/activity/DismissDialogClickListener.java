/*
 * Closes whichever dialog sent the click and ignores the button index i.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;

final class DismissDialogClickListener
	implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.dismiss();
	}
}
