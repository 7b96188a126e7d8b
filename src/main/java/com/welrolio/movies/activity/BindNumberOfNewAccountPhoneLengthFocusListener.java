/*
 * On blur, hides the soft keyboard and checks only the phone: an empty value shows the
 * missing-phone message, and a trimmed length other than 11 shows the phone error.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

final class BindNumberOfNewAccountPhoneLengthFocusListener implements View.OnFocusChangeListener {
	
	private BindNumberOfNewAccountActivity activity;
	
	BindNumberOfNewAccountPhoneLengthFocusListener(BindNumberOfNewAccountActivity activity) {
		this.activity = activity;
	}
	
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// Runs before validation, so the keyboard closes on every blur regardless of the
			// result.
			AppUtils.hideSoftInput(activity);
			String phone = activity.phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.message_phone_b));
			}else if (phone.length() != 11) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.error_phone));
			}
		}
	}
	
}
