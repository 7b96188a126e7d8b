/*
 * Bitmap-loader callback for the shake screen: a finished load becomes the background of the view
 * it was loaded for, wrapped with the activity's resources so the drawable takes the screen's
 * density; a failed load leaves the view untouched.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.callback.BitmapLoadCallBack;

/**
 * Puts the campaign's background image behind the shake page; a failed load keeps the default.
 */
final class ShakeBitmapLoadCallback extends BitmapLoadCallBack<View> {

	private ShakeActivity activity;

	ShakeBitmapLoadCallback(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config) {
		// Replaces whatever background the view had, on each completed load.
		container.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
	}

	@Override
	public final void onLoadFailed(View container, Drawable drawable) {
	}
}
