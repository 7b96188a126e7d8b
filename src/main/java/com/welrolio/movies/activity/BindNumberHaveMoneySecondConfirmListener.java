package com.welrolio.movies.activity;

import android.view.View;

final class BindNumberHaveMoneySecondConfirmListener implements View.OnClickListener {

	private BindNumberHaveMoneySecondActivity activity;
	
	BindNumberHaveMoneySecondConfirmListener(BindNumberHaveMoneySecondActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		// The confirm step runs first, and the dialog closes only after resendCode returns.
		activity.resendCode();
		activity.multiDialog.dismiss();
	}

}
