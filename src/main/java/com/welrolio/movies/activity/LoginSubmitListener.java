/*
 * Starts a login from the keyboard's Done action; unlike LoginEditorActionListener, it does not
 * check whether a captcha is required.
 */
package com.welrolio.movies.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melnodex.utils.LogUtils;

final class LoginSubmitListener implements TextView.OnEditorActionListener {

	private LoginActivity activity;

	/**
	 * 构造函数，传入LoginActivity实例
	 * 
	 * @param activity
	 */
	LoginSubmitListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		LogUtils.logDebug("enter 登录" + "" + actionId);
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.attemptLogin();
		}
		// Other action ids only produce the debug log, and false leaves the editor's default
		// handling in place.
		return false;
	}

}
