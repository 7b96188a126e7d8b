package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Every message, whatever its what value, enables the activity's buy button again.
 */
final class GoodsDetailRefreshHandler extends Handler {
	private GoodsDetailActivity activity;

	GoodsDetailRefreshHandler(GoodsDetailActivity goodsActivity) {
		activity = goodsActivity;
	}

	public void handleMessage(Message msg) {
		this.activity.setBuyButtonEnabled(true);
	}

}
