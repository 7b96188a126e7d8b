/*
 * Returns a new config on every call, so a caller can change its copy freely. The same placeholder
 * image shows while an image loads and when loading fails.
 */
package com.welrolio.movies.utils;

import android.content.Context;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;

/**
 * 图片加载的默认配置, as BaseActivity sets it up.
 */
public class BitmapDisplayConfigUtils {

	public static BitmapDisplayConfig getDefaultBitmapDisplayConfig(Context context) {
		BitmapDisplayConfig config = new BitmapDisplayConfig();
		config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_industry));
		config.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_industry));
		return config;
	}
}
