package com.welrolio.movies.activity;

import android.content.DialogInterface;

final class BindNumberOfNewAccountConfirmListener
		implements android.content.DialogInterface.OnClickListener {

	private BindNumberOfNewAccountActivity activity;
	
	BindNumberOfNewAccountConfirmListener(BindNumberOfNewAccountActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Hands the button press to resendCode and ignores which button fired.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		activity.resendCode();
	}

}
