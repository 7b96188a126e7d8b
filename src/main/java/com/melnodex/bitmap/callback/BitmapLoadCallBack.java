/*
 * Receives the outcome of one display call for a view. onPreLoad runs first, then at most one of
 * onLoadCompleted or onLoadFailed.
 */
package com.melnodex.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.melnodex.bitmap.BitmapDisplayConfig;

/**
 * 图片加载结果的回调，均在主线程调用。
 */
public abstract class BitmapLoadCallBack<T extends View> {

	/** 开始加载之前调用 */
	public void onPreLoad() {
	}

	public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap,
			BitmapDisplayConfig config);

	/**
	 * drawable is the config's failure drawable and may be null.
	 */
	public abstract void onLoadFailed(T container, Drawable drawable);
}
