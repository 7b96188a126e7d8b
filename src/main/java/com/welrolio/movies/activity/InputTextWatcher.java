/*
 * Keeps the login button enabled only while neither the username flag nor the password flag is
 * pending, and shows the username clear button only when the field has content.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/* package */final class InputTextWatcher implements TextWatcher {

	private LoginActivity activity;
	
	/* package */InputTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Trimming makes a whitespace-only entry count as empty, so "  " hides the clear button
		// and marks the username as pending.
		if (TextUtils.isEmpty(s.toString().trim())) {
			this.activity.usernameFieldPending = true;
			this.activity.clearUsernameButton.setVisibility(View.GONE);
		} else {
			this.activity.usernameFieldPending = false;
			this.activity.clearUsernameButton.setVisibility(View.VISIBLE);
		}

		// Both flags decide the result: typing "a" as the username while passwordFieldPending is
		// true still leaves login disabled.
		if (this.activity.usernameFieldPending || this.activity.passwordFieldPending) {
			this.activity.loginButton.setEnabled(false);
		} else {
			this.activity.loginButton.setEnabled(true);
		}
	}
}
