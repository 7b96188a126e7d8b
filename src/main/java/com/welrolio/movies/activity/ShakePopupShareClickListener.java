package com.welrolio.movies.activity;

import android.view.View;

/**
 * The share menu's WeChat rows and Moments button: all share to Moments, the one WeChat share the screen has.
 */
final class ShakePopupShareClickListener implements View.OnClickListener {

	private ShakeActivity activity;

	ShakePopupShareClickListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.dismissShareWindow();
		activity.shareToWeixinMoments();
	}
}
