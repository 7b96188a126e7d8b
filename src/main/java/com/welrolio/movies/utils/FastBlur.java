package com.welrolio.movies.utils;

import android.graphics.Bitmap;

/**
 * 图片模糊: a box blur run three times over rows and columns, close to a gaussian blur.
 */
public class FastBlur {

	public static Bitmap doBlurJniArray(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
				: sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
		if (radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		int[] tmp = new int[w * h];
		for (int pass = 0; pass < 3; pass++) {
			blur(pix, tmp, w, h, radius, 1, w);
			blur(tmp, pix, h, w, radius, w, 1);
		}
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** Averages each run of 2 * radius + 1 pixels along a line; step moves along the line. */
	private static void blur(int[] in, int[] out, int length, int lines, int radius, int step,
			int lineStep) {
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
					int p = in[base + k * step];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
	}
}
