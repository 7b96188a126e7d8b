/*
 * Re-evaluates the quick login button each time the phone field changes. It records whether the
 * trimmed phone is empty and shows the clear button only when it is not, sets phoneAutoFilled when
 * the phone has exactly 11 characters, and enables the button only if the phone is non-empty, is
 * 11 characters long, and pendingFlag, kept by SecondFieldTextWatcher, is false.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class QuickLoginPhoneTextWatcher implements TextWatcher {

	private LoginActivity activity;

	/**
	 * 构造函数，传入LoginActivity实例
	 * 
	 * @param activity
	 */
	QuickLoginPhoneTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String phone = s.toString().trim();
		if (TextUtils.isEmpty(phone)) {
			activity.phoneFieldPending = true;
			activity.clearPhoneButton.setVisibility(View.GONE);
		} else {
			activity.phoneFieldPending = false;
			activity.clearPhoneButton.setVisibility(View.VISIBLE);
		}
		// Counts characters after trimming, so "138 0000 0000", 13 characters with its inner
		// spaces, does not count.
		if (phone.length() == 11) {
			activity.phoneAutoFilled = true;
		} else {
			activity.phoneAutoFilled = false;
		}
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
