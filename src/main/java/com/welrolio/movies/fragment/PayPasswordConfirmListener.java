/*
 * Confirms the pay-password dialog: hides the keyboard, stores a signed form of the typed password
 * in the session, then either warns that it is empty or closes the dialog and pays with the
 * fragment's selected card.
 */
package com.welrolio.movies.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.utils.Validator;

final class PayPasswordConfirmListener implements View.OnClickListener {
	private ChooseBankFragment fragment;
	private Dialog dialog;
	PayPasswordConfirmListener(ChooseBankFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(fragment.passwordInput.getWindowToken(), 0);
		String password = fragment.passwordInput.getText().toString();
		// Any exception while signing or storing is swallowed, leaving the session's earlier value
		// in place.
		try{
			fragment.session.setPayPassword(Validator.getSafeSign(password));
		}catch (Exception e){
		}
		// The check reads the session value, not the raw input, so a failed signing can still pass
		// if an older value remains.
		if (TextUtils.isEmpty(fragment.session.getPayPassword())) {
			ShowMessage.show(fragment.activity, "支付密码输入为空");
		} else {
			dialog.dismiss();
			fragment.payWithCard(fragment.selectedCard);
		}
	}
}
