/*
 * Handles the end of an animation by switching the screen to normal login. It shows the
 * quick-login view and the normal-login panel, hides the normal-login view, removes the
 * quick-login panel and button, and shows the login button.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.view.animation.Animation;

/* package */final class NormalLoginAnimationListener implements
		Animation.AnimationListener {

	private LoginActivity activity;
	
	/* package */NormalLoginAnimationListener(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Start and repeat events need no handling.
	 */
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// INVISIBLE keeps the view's layout space, while the GONE views below give theirs up.
		activity.normalLoginView.setVisibility(View.INVISIBLE);
		activity.quickLoginView.setVisibility(View.VISIBLE);
		activity.normalLoginPanel.setVisibility(View.VISIBLE);
		activity.quickLoginPanel.setVisibility(View.GONE);
		activity.quickLoginButton.setVisibility(View.GONE);
		activity.loginButton.setVisibility(View.VISIBLE);
		
	}
}
