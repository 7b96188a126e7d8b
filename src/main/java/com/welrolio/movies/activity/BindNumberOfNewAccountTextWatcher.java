package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melnodex.utils.LogUtils;

/**
 * Recomputes the clear button, sendCodeButton and bindButton on each change, and logs when an
 * action button becomes enabled.
 */
final class BindNumberOfNewAccountTextWatcher implements TextWatcher {

	private BindNumberOfNewAccountActivity activity;
	
	BindNumberOfNewAccountTextWatcher(BindNumberOfNewAccountActivity activity) {
		this.activity = activity;
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
		// Whitespace-only text counts as empty, which hides clearPhoneButton.
		String others = s.toString().trim();
		if (TextUtils.isEmpty(others)) {
			activity.clearPhoneButton.setVisibility(View.GONE);
		}else {
			activity.clearPhoneButton.setVisibility(View.VISIBLE);
		}
		
		// sendCodeButton needs only a valid phone, while bindButton needs all inputs valid.
		if (activity.isPhoneValid()) {
			LogUtils.logInfo(activity.tag + "发送验证码按钮可点击");
			activity.sendCodeButton.setEnabled(true);
		}else {
			activity.sendCodeButton.setEnabled(false);
		}
		
		if(activity.isInputComplete()) {
			LogUtils.logInfo(activity.tag + "绑定按钮可点击");
			activity.bindButton.setEnabled(true);
		}else {
			activity.bindButton.setEnabled(false);
		}
	}

	public final void afterTextChanged(Editable s) {}

}
