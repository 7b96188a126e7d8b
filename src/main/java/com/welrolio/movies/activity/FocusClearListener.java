/*
 * Hides the login activity's clear-username button when the view this is attached to gains focus;
 * losing focus leaves the button as it was.
 */
package com.welrolio.movies.activity;

import android.view.View;

/**
 * 获取焦点时的监听类
 * 
 *
 */
final class FocusClearListener implements View.OnFocusChangeListener {

	private LoginActivity activity;

	/**
	 * 构造函数，传入LoginActivity实例
	 * 
	 * @param activity
	 */
	FocusClearListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.clearUsernameButton.setVisibility(View.GONE);
		}
	}

}
