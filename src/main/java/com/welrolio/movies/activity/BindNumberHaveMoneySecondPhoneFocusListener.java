/*
 * On blur, validates in order: phone missing, phone not 11 characters, then code missing, and
 * shows only the first message that applies.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

final class BindNumberHaveMoneySecondPhoneFocusListener implements View.OnFocusChangeListener {
	
	private BindNumberHaveMoneySecondActivity activity;
	
	BindNumberHaveMoneySecondPhoneFocusListener(BindNumberHaveMoneySecondActivity activity) {
		this.activity = activity;
	}
	
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			String phone = activity.phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.message_mobile_phone_null));
			}else if (phone.length() != 11) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.error_phone));
			}else {
				String captcha = activity.codeInput.getText().toString().trim();
				if (TextUtils.isEmpty(captcha)) {
					ShowMessage.show((Context) activity, activity.getResources().getString(R.string.message_code_null));
				}
			}
		}
	}
	
}
