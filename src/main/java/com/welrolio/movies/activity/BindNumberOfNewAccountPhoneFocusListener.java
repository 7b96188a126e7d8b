/*
 * On blur, hides the soft keyboard and then shows at most one message: phone missing, phone not 11
 * characters, or code missing, checked in that order.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

final class BindNumberOfNewAccountPhoneFocusListener implements View.OnFocusChangeListener {
	
	private BindNumberOfNewAccountActivity activity;
	
	BindNumberOfNewAccountPhoneFocusListener(BindNumberOfNewAccountActivity activity) {
		this.activity = activity;
	}
	
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// The keyboard is hidden before any check, so it closes on every blur even when the
			// inputs are valid.
			AppUtils.hideSoftInput(activity);
			String phone = activity.phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.message_phone_b));
			}else if (phone.length() != 11) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.error_phone));
			}else {
				// Reached only for an 11-character trimmed phone.
				String captcha = activity.codeInput.getText().toString().trim();
				if (TextUtils.isEmpty(captcha)) {
					ShowMessage.show((Context) activity, activity.getResources().getString(R.string.message_code_null));
				}
			}
		}
	}
	
}
