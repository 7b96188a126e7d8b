/*
 * Alipay callback for the movie order. Success and failure both pass the returned title to
 * handleAlipayResult first and then show a short toast. A non-empty message from the pay task is
 * shown as it is; otherwise a fixed failure or success text is used.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.app.pay.PayTask.OnPayListener;

final class MovieOrderPayListener implements OnPayListener {
		private SubmitMovieOrderActivity activity;
		
		MovieOrderPayListener(SubmitMovieOrderActivity movieOrderActivity) {
			this.activity = movieOrderActivity;
		}

		@Override
		public final void onPayFailed(Context mContext, String titile,
				String message, String failCode) {
			// titile is passed on unchanged, and failCode is not read in either callback.
			SubmitMovieOrderActivity.handleAlipayResult(activity, titile);
			if (!TextUtils.isEmpty(message)) {
				Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mContext, "购买失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public final void onPaySuccess(Context mContext, String titile,
				String message, String failCode) {
			SubmitMovieOrderActivity.handleAlipayResult(activity, titile);
			if (!TextUtils.isEmpty(message)) {
				Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
			}
		}
	}
