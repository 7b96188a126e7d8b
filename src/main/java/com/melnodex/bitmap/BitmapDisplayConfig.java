/*
 * Holds the two drawables shown while an image loads and when it fails. Either may be null, which
 * leaves the view unchanged, and setDefaultDrawable puts one drawable in both slots.
 */
package com.melnodex.bitmap;

import android.graphics.drawable.Drawable;

/**
 * 图片显示配置：加载中与加载失败时显示的图片。
 */
public class BitmapDisplayConfig {

	private Drawable loadingDrawable;
	private Drawable loadFailedDrawable;

	public Drawable getLoadingDrawable() {
		return loadingDrawable;
	}

	public void setLoadingDrawable(Drawable loadingDrawable) {
		this.loadingDrawable = loadingDrawable;
	}

	public Drawable getLoadFailedDrawable() {
		return loadFailedDrawable;
	}

	public void setLoadFailedDrawable(Drawable loadFailedDrawable) {
		this.loadFailedDrawable = loadFailedDrawable;
	}

	/** 加载中与加载失败都用同一张图 */
	public void setDefaultDrawable(Drawable drawable) {
		this.loadingDrawable = drawable;
		this.loadFailedDrawable = drawable;
	}
}
