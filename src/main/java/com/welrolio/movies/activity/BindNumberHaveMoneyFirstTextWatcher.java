/*
 * On each change of the phone field, shows or hides the phone clear button and recomputes
 * submitButton and sendCodeButton from the activity's checks.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class BindNumberHaveMoneyFirstTextWatcher implements TextWatcher {

	private BindNumberHaveMoneyFirstActivity activity;
	
	BindNumberHaveMoneyFirstTextWatcher(BindNumberHaveMoneyFirstActivity activity) {
		this.activity = activity;
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
		// Trimmed, so input of spaces alone counts as empty and hides the clear button.
		String others = s.toString().trim();
		if (TextUtils.isEmpty(others)) {
			activity.clearPhoneButton.setVisibility(View.GONE);
		}else {
			activity.clearPhoneButton.setVisibility(View.VISIBLE);
		}
		
		// submitButton depends on isPhoneValid only, while sendCodeButton needs isFormComplete.
		if (activity.isPhoneValid()) {
			// Unlike the code-field watcher, this does not consult codeSent, so a phone edit can
			// enable submitButton even after a code was sent.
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
