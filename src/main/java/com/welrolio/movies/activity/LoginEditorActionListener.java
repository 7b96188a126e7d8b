/*
 * Starts a login from the keyboard's Done action, but only while the login activity does not
 * require a captcha.
 */
package com.welrolio.movies.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melnodex.utils.LogUtils;

/**
 * 登录编辑框完成时监听类
 * 
 * 
 */
final class LoginEditorActionListener implements TextView.OnEditorActionListener {

	private LoginActivity activity;

	/**
	 * 构造函数，传入LoginActivity实例
	 * 
	 * @param activity
	 */
	LoginEditorActionListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		LogUtils.logDebug("enter 登录" + "" + actionId);
		LogUtils.logDebug("id==6");
		if (!activity.captchaRequired && actionId == EditorInfo.IME_ACTION_DONE) {
			LogUtils.logDebug("enter 登录");
			activity.attemptLogin();
		}
		// Returning false leaves the action unconsumed, so the editor's default Done handling,
		// such as hiding the keyboard, still runs.
		return false;
	}

}
