/*
 * Drives the phone field's clear button and the two action buttons from each text change, reading
 * validity from the activity rather than from the changed text.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * sendCodeButton needs only isPhoneValid, while bindButton needs isInputComplete, which is
 * recomputed on every change.
 */
final class BindNumberHaveMoneySecondTextWatcher implements TextWatcher {

	private BindNumberHaveMoneySecondActivity activity;
	
	BindNumberHaveMoneySecondTextWatcher(BindNumberHaveMoneySecondActivity activity) {
		this.activity = activity;
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
		// Trimmed first, so spaces alone hide the clear button.
		String others = s.toString().trim();
		if (TextUtils.isEmpty(others)) {
			activity.clearPhoneButton.setVisibility(View.GONE);
		}else {
			activity.clearPhoneButton.setVisibility(View.VISIBLE);
		}
		
		if (activity.isPhoneValid()) {
			// Unlike the code-field watcher, this ignores countingDown, so editing the phone
			// during a countdown can re-enable sendCodeButton while it still shows seconds.
			activity.sendCodeButton.setEnabled(true);
		}else {
			activity.sendCodeButton.setEnabled(false);
		}
		
		if(activity.isInputComplete()) {
			activity.bindButton.setEnabled(true);
		}else {
			activity.bindButton.setEnabled(false);
		}
	}

	public final void afterTextChanged(Editable s) {}

}
