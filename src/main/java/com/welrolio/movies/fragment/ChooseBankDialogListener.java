/*
 * Handles a dialog button click by opening SafeCodeSetActivity from the fragment's activity,
 * dismissing the dialog, and then passing the activity to AppUtils.afterStartActivity, in that
 * order.
 */
package com.welrolio.movies.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.melnodex.utils.AppUtils;
import com.welrolio.movies.activity.SafeCodeSetActivity;

final class ChooseBankDialogListener implements View.OnClickListener {
	private ChooseBankFragment fragment;
	private Dialog dialog;

	ChooseBankDialogListener(ChooseBankFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		fragment.startActivity(new Intent(fragment.activity, SafeCodeSetActivity.class));
		dialog.dismiss();
		AppUtils.afterStartActivity(fragment.activity);
	}
}
