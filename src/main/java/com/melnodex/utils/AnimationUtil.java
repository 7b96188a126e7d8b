/*
 * Starts one-shot or repeating view animations through one helper that sets duration, start delay
 * and fill-before. Fractional offsets are measured against the parent for entrances and against
 * the view itself for the loops.
 */
package com.melnodex.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 引导页动画。duration、delay 单位为毫秒；offset 为相对父容器的比例，负数表示从左（上）方移入。
 */
public class AnimationUtil {

	private static void start(View view, Animation animation, long duration, long delay) {
		animation.setDuration(duration);
		animation.setStartOffset(delay);
		// Fill-before shows the first frame during the delay, so a fading view stays invisible
		// until it starts.
		animation.setFillBefore(true);
		view.startAnimation(animation);
	}

	/** 渐显 */
	public static void fadeIn(View view, long duration, long delay) {
		start(view, new AlphaAnimation(0f, 1f), duration, delay);
	}

	/** 从水平方向移入并渐显 */
	public static void shiftIn(View view, long duration, long delay, float offset) {
		// true makes both children share the set's interpolator.
		AnimationSet set = new AnimationSet(true);
		// The X offset is a fraction of the parent's width: -1 starts one parent width to the
		// left, 0.5 half a width to the right, and the view ends at its own position.
		set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT, offset,
				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f));
		set.addAnimation(new AlphaAnimation(0f, 1f));
		start(view, set, duration, delay);
	}

	/** 从竖直方向移入 */
	public static void translateIn(View view, long duration, long delay, float offset) {
		// The vertical counterpart without fading: offset 1 starts a full parent height below.
		start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, offset,
				Animation.RELATIVE_TO_PARENT, 0f), duration, delay);
	}

	/** 上下浮动，无限循环 */
	public static void startLoopAnimation(View view) {
		// Moves up by 5% of the view's own height.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, -0.05f);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		// Each leg lasts 800 ms and REVERSE plays every other leg backwards, so it floats up and
		// down; the first leg begins after 2000 ms.
		start(view, animation, 800, 2000);
	}

	/** 缩放呼吸效果，无限重复 */
	public static void startRepeatAnimation(View view) {
		// Scales to 110% and back around the view's own centre.
		ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		start(view, animation, 600, 0);
	}
}
