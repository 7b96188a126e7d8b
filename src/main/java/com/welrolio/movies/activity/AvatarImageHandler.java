/*
 * Runs on the Looper of the thread that created it and copies the shared captchaBitmap into an
 * ImageView chosen by msg.what: 0 fills getCodeImage, 1 fills captchaImage, and any other code is
 * ignored.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

/* package */final class AvatarImageHandler extends Handler {

	private LoginActivity activity;
	
	/* package */AvatarImageHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.getCodeImage.setImageBitmap(this.activity.captchaBitmap);
			break;
			
		case 1:
			this.activity.captchaImage.setImageBitmap(this.activity.captchaBitmap);
			break;
		}
	}
	
}
