/*
 * Opens the system dialer for the phone number picked in a dialog.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话按钮点击监听器
 *
 */
final class DialPhoneListener implements DialogInterface.OnClickListener {

	private GoodsDetailActivity activity;
	/** 电话列表 */
	private String[] phoneNumbers;

	/**
	 * 构造函数，传入GoodsDetailActivity实例和电话列表
	 * 
	 * @param activity
	 * @param phoneNumbers
	 */
	DialPhoneListener(GoodsDetailActivity activity, String[] phoneNumbers) {
		this.activity = activity;
		this.phoneNumbers = phoneNumbers;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which indexes phoneNumbers, so the array must follow the dialog's item order; dashes are
		// stripped, so "010-1234" becomes tel:0101234, and ACTION_DIAL only fills in the dialer
		// without placing the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumbers[which].replace("-", "")));
		activity.startActivity(intent);
	}

}
