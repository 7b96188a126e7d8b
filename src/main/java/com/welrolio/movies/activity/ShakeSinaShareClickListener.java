/*
 * Hides the share popup first and then starts the Sina share, the same order the Moments listener
 * uses.
 */
package com.welrolio.movies.activity;

import android.view.View;

/**
 * The share menu's Sina button.
 */
final class ShakeSinaShareClickListener implements View.OnClickListener {

	private ShakeActivity activity;

	ShakeSinaShareClickListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.dismissShareWindow();
		activity.shareToSina();
	}
}
