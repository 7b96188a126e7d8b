/*
 * Switches the password input between plain and masked text to follow a check box, and records
 * each toggle as an event.
 */
package com.welrolio.movies.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.welrolio.movies.utils.RecordUtils;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	private LoginActivity activity;

	PasswordVisibilityListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		RecordUtils.onEvent(activity, "login_show_pwd");
		if (isChecked) {
			activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		String text = activity.passwordInput.getText().toString();
		// Puts the cursor back at the end of the text after the transformation changes, for
		// example after the 8th character of an 8-character password.
		activity.passwordInput.setSelection(text.length());
	}

}
