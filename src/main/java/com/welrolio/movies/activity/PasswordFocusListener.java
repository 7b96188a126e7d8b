/*
 * Shows the clear-phone button only while the watched view has focus and the phone input holds
 * text; losing focus always hides it.
 */
package com.welrolio.movies.activity;

import android.text.TextUtils;
import android.view.View;

final class PasswordFocusListener implements View.OnFocusChangeListener {

	private LoginActivity activity;

	PasswordFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// Not trimmed, so a phone input holding only spaces still shows the button.
			if (!TextUtils.isEmpty(activity.phoneInput.getText().toString())) {
				activity.clearPhoneButton.setVisibility(View.VISIBLE);
			} else {
				activity.clearPhoneButton.setVisibility(View.GONE);
			}
		} else {
			activity.clearPhoneButton.setVisibility(View.GONE);
		}
	}

}
