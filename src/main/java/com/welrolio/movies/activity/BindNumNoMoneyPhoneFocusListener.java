/*
 * When a watched field loses focus, checks the old phone and then the new phone, reading both from
 * the activity's inputs, and shows at most one message for the first problem found.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

final class BindNumNoMoneyPhoneFocusListener implements View.OnFocusChangeListener {
	
	private BindNumNoMoneyActivity activity;
	
	BindNumNoMoneyPhoneFocusListener(BindNumNoMoneyActivity activity) {
		this.activity = activity;
	}
	
	public final void onFocusChange(View v, boolean hasFocus) {
		
		// Gaining focus does nothing; checks run only on blur.
		if (!hasFocus) {
			String oldPhone = activity.oldPhoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(oldPhone)) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.message_old_phone_null));
			}else if (oldPhone.length() != 11) {
				ShowMessage.show((Context) activity, activity.getResources().getString(R.string.error_old_phone));
			}else {
				// The new phone is checked only once the old one is non-empty and exactly 11
				// trimmed characters; e.g. a 10-character old phone stops at the old-phone error.
				String phone = activity.phoneInput.getText().toString().trim();
				if (TextUtils.isEmpty(phone)) {
					ShowMessage.show((Context) activity, activity.getResources().getString(R.string.message_phone_null));
				}else if (phone.length() != 11) {
					ShowMessage.show((Context) activity, activity.getResources().getString(R.string.error_phone));
				}
			}
		}
	}

}
