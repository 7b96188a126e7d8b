/*
 * On blur, checks only the phone input: an empty value shows the missing-phone message, and any
 * trimmed length other than 11 shows the phone error; the code field is not examined.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

final class BindNumberHaveMoneySecondPhoneLengthFocusListener implements View.OnFocusChangeListener {
	
	private BindNumberHaveMoneySecondActivity activity;
	
	BindNumberHaveMoneySecondPhoneLengthFocusListener(BindNumberHaveMoneySecondActivity activity) {
		this.activity = activity;
	}
	
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			String phone = activity.phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.message_mobile_phone_null));
			}else if (phone.length() != 11) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.error_phone));
			}
		}
	}
	
}
