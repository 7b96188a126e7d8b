/*
 * On blur, reminds the user of the first empty field, the phone before the code; unlike the
 * second-step listeners it does not check the phone's length.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

final class BindNumberHaveMoneyFirstFocusListener implements View.OnFocusChangeListener {
	
	private BindNumberHaveMoneyFirstActivity activity;
	
	BindNumberHaveMoneyFirstFocusListener(BindNumberHaveMoneyFirstActivity activity) {
		this.activity = activity;
	}
	
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			String phone = activity.phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.message_phone_no));
			}else {
				String captcha = activity.codeInput.getText().toString().trim();
				if (TextUtils.isEmpty(captcha)) {
					ShowMessage.show((Context) activity, activity.getResources().getString(R.string.message_code_null));
				}
			}
		}
	}
	
}
