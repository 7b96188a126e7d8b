package com.welrolio.movies.activity;

import android.view.View;

/**
 * The no-chance dialog's second button: closes it and loads the campaign page again.
 */
final class ShakeRefreshAdvertClickListener implements View.OnClickListener {

	private ShakeActivity activity;

	ShakeRefreshAdvertClickListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.shareDialog.dismiss();
		activity.requestAdvert();
	}
}
