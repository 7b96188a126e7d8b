/*
 * On each change of the code field, toggles the code clear button and recomputes submitButton and
 * sendCodeButton from the activity's checks.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class BindNumberHaveMoneyFirstFlagTextWatcher implements TextWatcher {

	private BindNumberHaveMoneyFirstActivity activity;
	
	BindNumberHaveMoneyFirstFlagTextWatcher(BindNumberHaveMoneyFirstActivity activity) {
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
		
		// submitButton is changed only while codeSent is false, so once a code has been sent,
		// edits here neither enable nor disable it, leaving its state to other code such as the
		// countdown handler.
		if (activity.isPhoneValid()) {
			if (!activity.codeSent) {
				activity.submitButton.setEnabled(true);
			}
		}else{
			if (!activity.codeSent) {
				activity.submitButton.setEnabled(false);
			}
		}
		
		if(activity.isFormComplete()) {
			activity.sendCodeButton.setEnabled(true);
		}else {
			activity.sendCodeButton.setEnabled(false);
		}
		
	}

	public final void afterTextChanged(Editable s) {}

}
