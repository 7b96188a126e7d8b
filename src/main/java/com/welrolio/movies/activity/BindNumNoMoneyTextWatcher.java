/*
 * On every text change of the field it is attached to, recomputes whether the old-phone clear
 * button is shown and whether the activity's submit and send-code buttons are enabled, using the
 * activity's own validity checks.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melnodex.utils.LogUtils;

final class BindNumNoMoneyTextWatcher implements TextWatcher {

	private BindNumNoMoneyActivity activity;
	
	BindNumNoMoneyTextWatcher(BindNumNoMoneyActivity activity) {
		this.activity = activity;
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
		// Visibility follows only the edited text after trimming, so a field holding only spaces
		// hides the clear button.
		String others = s.toString().trim();
		if (TextUtils.isEmpty(others)) {
			activity.clearOldPhoneButton.setVisibility(View.GONE);
		}else {
			activity.clearOldPhoneButton.setVisibility(View.VISIBLE);
		}
		
		// submitButton follows checkPhoneInputs, while sendCodeButton follows isFormComplete.
		if (activity.checkPhoneInputs()) {
			LogUtils.logInfo("BindNumNoMoneyActivity发送验证码按钮可点击");
			activity.submitButton.setEnabled(true);
		}else {
			activity.submitButton.setEnabled(false);
		}
		
		if(activity.isFormComplete()) {
			activity.sendCodeButton.setEnabled(true);
		}else {
			activity.sendCodeButton.setEnabled(false);
		}
	}

	public final void afterTextChanged(Editable s) {}

}
