package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Every message, whatever its what value, enables the activity's buy button again.
 */
final class GoodsDescriptionHandler extends Handler {
	private GoodsDescriptionActivity activity;

	GoodsDescriptionHandler(GoodsDescriptionActivity goodsDescriptionActivity) {
		activity = goodsDescriptionActivity;
	}

	public void handleMessage(Message msg) {
		this.activity.setBuyButtonEnabled(true);
	}

}
