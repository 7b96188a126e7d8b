package com.welrolio.movies.activity;

import android.view.View;

/**
 * The share menu's WeChat Moments button.
 */
final class ShakeWeixinShareClickListener implements View.OnClickListener {

	private ShakeActivity activity;

	ShakeWeixinShareClickListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.dismissShareWindow();
		activity.shareToWeixinMoments();
	}
}
