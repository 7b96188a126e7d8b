/*
 * Shows the coupon detail screen: onCreate runs BaseActivity setup, then inflates
 * activity_coupon_detail; no views are looked up and no data is requested or bound.
 */
package com.welrolio.movies.activity.movie;

import android.os.Bundle;

import com.welrolio.movies.R;
import com.welrolio.movies.activity.BaseActivity;

/**
 * 电影券详情
 *
 */
@SuppressWarnings("unused")
public class CouponDetailActivity extends BaseActivity {

	private static final String TAG = CouponDetailActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_detail);
		
	}
}
