/*
 * On each change of the code field, toggles the code clear button, recomputes bindButton from
 * isInputComplete, and updates sendCodeButton only when no countdown is running.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class BindNumberHaveMoneySecondFlagTextWatcher implements TextWatcher {

	private BindNumberHaveMoneySecondActivity activity;
	
	BindNumberHaveMoneySecondFlagTextWatcher(BindNumberHaveMoneySecondActivity activity) {
		this.activity = activity;
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
		String others = s.toString().trim();
		if (TextUtils.isEmpty(others)) {
			activity.clearCodeButton.setVisibility(View.GONE);
		}else {
			activity.clearCodeButton.setVisibility(View.VISIBLE);
		}
		
		if (activity.isPhoneValid()) {
			// While countingDown is true, edits leave sendCodeButton as the countdown handler set
			// it, disabled and showing seconds.
			if (!activity.countingDown) {
				activity.sendCodeButton.setEnabled(true);
			}
		}else {
			if (!activity.countingDown) {
				activity.sendCodeButton.setEnabled(false);
			}
		}
		
		if(activity.isInputComplete()) {
			activity.bindButton.setEnabled(true);
		}else {
			activity.bindButton.setEnabled(false);
		}
		
	}

	public final void afterTextChanged(Editable s) {}

}
