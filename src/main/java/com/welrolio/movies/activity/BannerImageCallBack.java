/*
 * Receives the result of loading the splash advert image and may queue message 1 on the
 * StartActivity handler, which StartActivityHandler handles as go-to-main and finish. On failure a
 * default banner is shown. On success the bitmap is shown and the image becomes clickable if a
 * banner URL exists. The jump is then delayed.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.callback.BitmapLoadCallBack;
import com.welrolio.movies.R;

final class BannerImageCallBack extends BitmapLoadCallBack<View> {
        final StartActivity activity;
		private boolean autoJump;
		private int delaySeconds;
		final String bannerUrl;
		final String title;
		
		BannerImageCallBack(StartActivity startAty, boolean autoJump, int delay,String bannerUrl,String title) {
			super();
			this.activity = startAty;
			this.autoJump = autoJump;
			this.delaySeconds = delay;
			this.bannerUrl = bannerUrl;
			this.title = title;
		}

		@Override
		public final void onLoadFailed(View container, Drawable drawable) {
			activity.adImage.setBackgroundResource(R.drawable.ic_banner_default);

			// When autoJump is false, StartActivityHandler has already opened main and finished,
			// so nothing is queued here.
			if (autoJump) {
				activity.handler.sendEmptyMessageDelayed(1, 0);
			}
		}

		@Override
		public final void onLoadCompleted(View container, String uri, Bitmap bitmap,
				BitmapDisplayConfig bdc) {

			if (autoJump) {
				activity.adImage.setImageBitmap(bitmap);
				int delay = delaySeconds;
				// Delays outside 1 to 5 seconds fall back to 2. For example, 8 or 0 gives a 2000
				// ms wait, while 3 gives 3000 ms.
				if (delaySeconds > 5 || delaySeconds <= 0) {
					delay = 2;
				}
				if (!TextUtils.isEmpty(bannerUrl)) {
					activity.adImage.setOnClickListener(new BannerClickListener(this));
				}
				if (!activity.loggedIn) {
					activity.handler.sendEmptyMessageDelayed(1, delay * 1000);
				}
				
			}
		}
	}
