/*
 * Makes a blurred copy: it shrinks the source to a quarter of its width and height, then averages
 * each pixel per ARGB channel with neighbours within 6 pixels. It does this first along rows, then
 * along columns. The result stays at the reduced size.
 */
package com.melnodex.utils;

import android.graphics.Bitmap;

/**
 * 毛玻璃效果：缩小后做两遍盒式模糊（先横后竖）。
 */
public class Blur {

	private static final int SCALE = 4;
	private static final int RADIUS = 6;

	public static Bitmap blur(Bitmap source) {
		// At least 1 pixel per side: a 10×2 source gives 2×1.
		int width = Math.max(1, source.getWidth() / SCALE);
		int height = Math.max(1, source.getHeight() / SCALE);
		// copy yields a mutable ARGB_8888 bitmap, which setPixels needs.
		Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true)
				.copy(Bitmap.Config.ARGB_8888, true);
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] temp = new int[pixels.length];
		// The horizontal pass takes one line per row, with rows width apart and pixels 1 apart,
		// and writes into temp.
		boxBlur(pixels, temp, height, width, width, 1);
		// The vertical pass reads temp back into pixels, with one line per column, columns 1 apart
		// and pixels width apart.
		boxBlur(temp, pixels, width, height, 1, width);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * 沿一个方向求平均：lines 条线，每条 length 个像素；step 为线内相邻像素的下标差，lineStep 为相邻线的下标差。
	 */
	private static void boxBlur(int[] in, int[] out, int lines, int length, int lineStep, int step) {
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, count = 0;
				// The window is clipped at the ends, so edge pixels average fewer neighbours: i =
				// 0 uses 7 pixels, interior ones use 13.
				for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
					int c = in[base + k * step];
					// >>> keeps alpha unsigned; the other channels are masked to 0 to 255.
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					count++;
				}
				out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
			}
		}
	}
}
