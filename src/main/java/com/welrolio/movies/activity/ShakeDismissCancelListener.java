package com.welrolio.movies.activity;

import android.view.View;

/**
 * The goods prize dialog's second button: closes it.
 */
final class ShakeDismissCancelListener implements View.OnClickListener {

	private ShakeActivity activity;

	ShakeDismissCancelListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.winDialog.dismiss();
	}
}
