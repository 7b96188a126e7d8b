/*
 * Starts an endless spin of a view, one full turn per 800 ms, and stops it.
 */
package com.welrolio.movies.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 定位刷新图标的旋转
 */
public class WelrolioAnimationUtils {

	public static void startRotate(Context context, View view) {
		// Pivot at half the view's own width and height, so it turns around its centre.
		RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(800);
		// Repeats until stopRotate clears it.
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setInterpolator(new LinearInterpolator());
		view.startAnimation(rotate);
	}

	public static void stopRotate(Context context, View view) {
		view.clearAnimation();
	}
}
