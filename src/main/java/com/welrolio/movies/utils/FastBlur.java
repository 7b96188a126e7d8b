package com.welrolio.movies.utils;

import android.graphics.Bitmap;

import com.melnodex.utils.Blur;

/**
 * 图片模糊, through the library's Blur, which works on a copy scaled down to a quarter.
 */
public class FastBlur {

	public static Bitmap doBlurJniArray(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		return Blur.blur(sentBitmap);
	}
}
