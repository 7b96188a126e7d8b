/*
 * Sends the tapped entry of the shop's phone list to the dialer, using the dialog's item index as
 * the position in phoneNumbers.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 商家电话对话框：点击的号码交给拨号界面
 */
final class PhoneDialogListener implements DialogInterface.OnClickListener {
	private ShopDetailActivity activity;

	PhoneDialogListener(ShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Hyphens are removed before the number goes into the tel: URI.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phoneNumbers[which].replace("-", "")));
		activity.startActivity(intent);
	}
}
