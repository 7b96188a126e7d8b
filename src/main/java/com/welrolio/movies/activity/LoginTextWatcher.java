/*
 * Keeps the login button enabled only when both login fields hold text: it records whether this
 * field is blank in passwordFieldPending and combines that with usernameFieldPending, which is set
 * elsewhere.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 输入密码时的监听器
 * 
 * 
 */
final class LoginTextWatcher implements TextWatcher {

	private LoginActivity activity;

	/**
	 * 构造函数，传入LoginActivity实例
	 * 
	 * @param activity
	 */
	LoginTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Trimmed first, so a value made only of spaces counts as empty.
		if (TextUtils.isEmpty(s.toString().trim())) {
			activity.passwordFieldPending = true;
		} else {
			activity.passwordFieldPending = false;
		}

		if (activity.usernameFieldPending || activity.passwordFieldPending) {
			activity.loginButton.setEnabled(false);
		} else {
			activity.loginButton.setEnabled(true);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

	}

}
