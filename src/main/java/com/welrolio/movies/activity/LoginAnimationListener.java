/*
 * When the login animation ends, switches the login activity from the normal login panel to the
 * quick login panel and swaps the login button for the quick login button; start and repeat events
 * are ignored.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 登录动画监听类
 * 
 *
 */
final class LoginAnimationListener implements Animation.AnimationListener {

	private LoginActivity activity;

	/**
	 * 构造函数，传入LoginActivity实例
	 * 
	 * @param activity
	 */
	LoginAnimationListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Views change only after the animation has finished, so they do not flip while it is
		// still playing.
		activity.normalLoginView.setVisibility(View.VISIBLE);
		activity.quickLoginView.setVisibility(View.INVISIBLE);
		activity.normalLoginPanel.setVisibility(View.GONE);
		activity.quickLoginPanel.setVisibility(View.VISIBLE);
		activity.quickLoginButton.setVisibility(View.VISIBLE);
		activity.loginButton.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

}
