package com.welrolio.movies.activity;

import android.content.Intent;
import android.view.View;

/**
 * The voucher prize dialog's first button: shows the user's vouchers.
 */
final class ShakeWinfoDialogClickListener implements View.OnClickListener {

	private ShakeActivity activity;

	ShakeWinfoDialogClickListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.winDialog.dismiss();
		activity.startActivity(new Intent(activity, CouponListActivity.class));
	}
}
