/*
 * Reacts to code-field edits by toggling the code clear button, recomputing bindButton from
 * isInputComplete and, when no countdown runs, recomputing sendCodeButton from isPhoneValid.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class BindNumberOfNewAccountFlagTextWatcher implements TextWatcher {

	private BindNumberOfNewAccountActivity activity;
	
	BindNumberOfNewAccountFlagTextWatcher(BindNumberOfNewAccountActivity activity) {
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
			// Skipped during a countdown, so edits neither enable nor disable sendCodeButton while
			// the countdown handler shows seconds on it.
			if (!activity.countingDown) {
				activity.sendCodeButton.setEnabled(true);
			}
		}else {
			if (!activity.countingDown) {
				activity.sendCodeButton.setEnabled(false);
			}
		}
		
		// bindButton is recomputed on every edit, whether or not a countdown is running.
		if(activity.isInputComplete()) {
			activity.bindButton.setEnabled(true);
		}else {
			activity.bindButton.setEnabled(false);
		}
		
	}

	public final void afterTextChanged(Editable s) {}

}
