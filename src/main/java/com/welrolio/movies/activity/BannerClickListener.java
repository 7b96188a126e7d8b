/*
 * Click handler for the loaded splash banner image: it opens BannerWebviewActivity with the
 * callback's banner_url and title, and closes the splash activity.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.view.View;

final class BannerClickListener implements View.OnClickListener {
		private BannerImageCallBack callback;

		BannerClickListener(BannerImageCallBack callback) {
			this.callback = callback;
		}

		@Override
		public final void onClick(View v) {
			// Removing message 1 cancels the queued auto-jump, which StartActivityHandler would
			// otherwise turn into a second navigateToMain and finish.
			callback.activity.handler.removeMessages(1);

			Intent it = new Intent(callback.activity,
					BannerWebviewActivity.class);
			it.putExtra("banner_url", callback.bannerUrl);
			it.putExtra("title", callback.title);
			callback.activity.navigateToMain();
			callback.activity.startActivity(it);
			callback.activity.finish();
		}
	}
