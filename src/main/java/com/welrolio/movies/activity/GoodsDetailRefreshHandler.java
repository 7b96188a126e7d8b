package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Every message, whatever its what value, calls flipIt() on the activity.
 */
final class GoodsDetailRefreshHandler extends Handler {
	private GoodsDetailActivity activity;

	GoodsDetailRefreshHandler(GoodsDetailActivity goodsActivity) {
		activity = goodsActivity;
	}

	public void handleMessage(Message msg) {
		this.activity.flipIt();
	}

}
