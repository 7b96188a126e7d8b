// Stand-in for Umpay's card payment screen (payment can't be had): it answers unpaid (umpResultCode 1001) and closes.
package com.umpay.creditcard.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmpayActivity extends Activity {
	private static final int RESULT_PAY = 88888;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_PAY, new Intent().putExtra("umpResultCode", "1001").putExtra("umpResultMessage", "未支付"));
		finish();
	}
}
