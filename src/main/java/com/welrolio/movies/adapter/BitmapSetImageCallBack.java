/*
 * Callback for the bitmap loader that casts the target view to ImageView and sets the loaded
 * bitmap on it; a failed load changes nothing.
 */
package com.welrolio.movies.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.callback.BitmapLoadCallBack;

final class BitmapSetImageCallBack extends BitmapLoadCallBack {
	@Override
	public final void onLoadFailed(View view, Drawable drawable) {

	}

	@Override
	public final void onLoadCompleted(View view, String s, Bitmap bitmap, BitmapDisplayConfig bdc) {
		((ImageView) view).setImageBitmap(bitmap);
	}
}
