/*
 * Checkout activity whose onCreate only calls BaseActivity's onCreate, setting no content view of
 * its own.
 */
package com.welrolio.movies.activity.movie;

import android.os.Bundle;

import com.welrolio.movies.activity.BaseActivity;

/**
 * 提交并结算订单
 *
 */
public class ConfirmPaymentActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
