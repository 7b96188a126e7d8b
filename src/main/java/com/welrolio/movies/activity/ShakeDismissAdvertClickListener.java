/*
 * Closes the activity's shareDialog field on click and, unlike the refresh button, does not
 * request the campaign page again.
 */
package com.welrolio.movies.activity;

import android.view.View;

/**
 * The no-chance dialog's first button: closes it.
 */
final class ShakeDismissAdvertClickListener implements View.OnClickListener {

	private ShakeActivity activity;

	ShakeDismissAdvertClickListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.shareDialog.dismiss();
	}
}
