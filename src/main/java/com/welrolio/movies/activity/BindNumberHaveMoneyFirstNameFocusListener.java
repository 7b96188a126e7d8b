/*
 * On blur, shows the phone-missing message when the activity's trimmed phone input is empty; any
 * non-empty text, whatever its length, shows nothing.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

final class BindNumberHaveMoneyFirstNameFocusListener implements View.OnFocusChangeListener {
	
	private BindNumberHaveMoneyFirstActivity activity;
	
	BindNumberHaveMoneyFirstNameFocusListener(BindNumberHaveMoneyFirstActivity activity) {
		this.activity = activity;
	}
	
	public final void onFocusChange(View v, boolean hasFocus) {
		// Runs only when focus is lost, so entering the field never shows the message.
		if (!hasFocus) {
			String phone = activity.phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.message_phone_no));
			}
		}
	}
}
