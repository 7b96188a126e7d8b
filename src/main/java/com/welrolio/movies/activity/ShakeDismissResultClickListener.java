package com.welrolio.movies.activity;

import android.view.View;

/**
 * The voucher prize dialog's second button: closes it.
 */
final class ShakeDismissResultClickListener implements View.OnClickListener {

	private ShakeActivity activity;

	ShakeDismissResultClickListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.winDialog.dismiss();
	}
}
