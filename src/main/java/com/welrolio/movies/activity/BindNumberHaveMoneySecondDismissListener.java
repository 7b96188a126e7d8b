/*
 * Closes the activity's multiDialog on click and does nothing else, unlike the confirm listener,
 * which first calls resendCode.
 */
package com.welrolio.movies.activity;

import android.view.View;

final class BindNumberHaveMoneySecondDismissListener implements View.OnClickListener {

	private BindNumberHaveMoneySecondActivity activity;
	
	BindNumberHaveMoneySecondDismissListener(BindNumberHaveMoneySecondActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		activity.multiDialog.dismiss();
	}

}
