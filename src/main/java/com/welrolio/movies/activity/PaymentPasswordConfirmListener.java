/*
 * Confirms a payment password typed into a dialog. It hides the keyboard, stores
 * Validator.getSafeSign of the input as the session pay password and then checks the stored value.
 * An empty value shows a toast and keeps the dialog open. Any other value closes the dialog and
 * clicks buttonSubmit programmatically to run the submit path again.
 */
package com.welrolio.movies.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.utils.Validator;

final class PaymentPasswordConfirmListener
	implements android.view.View.OnClickListener
{

	private BaseSubmitOrderActivity activity;
	private Dialog dialog;

	PaymentPasswordConfirmListener(BaseSubmitOrderActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.editDialogInput.getWindowToken(), 0);
		String s = activity.editDialogInput.getText().toString();
		// If getSafeSign throws, setPayPassword is skipped silently, and the check below sees
		// whatever value the session already held.
		try
		{
			activity.mSession.setPayPassword(Validator.getSafeSign(s));
		}
		catch (Exception exception) { }
		// The check reads the value back from mSession instead of checking s, so it tests what was
		// actually stored.
		if (TextUtils.isEmpty(activity.mSession.getPayPassword()))
		{
			ShowMessage.show(activity, "\u652f\u4ed8\u5bc6\u7801\u8f93\u5165\u4e3a\u7a7a");
			return;
		} else
		{
			dialog.dismiss();
			activity.buttonSubmit.performClick();
			return;
		}
	}
}
