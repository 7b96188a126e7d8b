/*
 * Closes whichever dialog fired the click, regardless of the button pressed, with no other effect.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;

final class BindNumberOfNewAccountDismissListener
		implements android.content.DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
