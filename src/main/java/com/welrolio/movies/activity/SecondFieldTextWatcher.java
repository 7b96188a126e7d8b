/*
 * Records in pendingFlag whether the second quick login field is blank after trimming, then
 * reapplies the quick login button rule: the button is enabled only when the phone field is
 * filled, phoneAutoFilled is true and this field is not blank.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 第二个输入框监听器
 * 
 *
 */
final class SecondFieldTextWatcher implements TextWatcher {

	private LoginActivity activity;

	/**
	 * 构造函数，传入LoginActivity实例
	 * 
	 * @param activity
	 */
	SecondFieldTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// A value made only of spaces counts as blank.
		if (TextUtils.isEmpty(s.toString().trim())) {
			activity.pendingFlag = true;
		} else {
			activity.pendingFlag = false;
		}
		// Same rule as QuickLoginPhoneTextWatcher, so editing either field keeps the quick login
		// button in step.
		if (activity.phoneFieldPending || activity.pendingFlag || !activity.phoneAutoFilled) {
			activity.quickLoginButton.setEnabled(false);
		} else {
			activity.quickLoginButton.setEnabled(true);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
