/*
 * Updates the goods detail views from messages. A what of 0 cycles the loading text, 1 shows the
 * countdown or the expired text, and 100 re-enables the buy button. Every message first refreshes
 * the goods category, which picks the movie or the general countdown label.
 */
package com.welrolio.movies.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;

final class GoodsDetailCountdownHandler extends Handler {

	private GoodsDetailActivity activity;

	GoodsDetailCountdownHandler(GoodsDetailActivity goodsDetailActivity) {
		activity = goodsDetailActivity;
	}
	
	@SuppressLint("HandlerLeak")
	public void handleMessage(Message msg) {
		int messageType = msg.what;
		if (this.activity.goodsDetail != null) {
			this.activity.goodsCategory = this.activity.goodsDetail.getGoods_type();
		}
		if (messageType == 0) {
			// A pendingCount of 4 gives 4 % 3 = 1, which shows the second loading string. A
			// negative count matches no case and leaves the text unchanged.
			switch (this.activity.pendingCount % 3) {
				case 0:
					this.activity.loadingText.setText(R.string.loading1);
					break;
				case 1:
					this.activity.loadingText.setText(R.string.loading2);
					break;
				case 2:
					this.activity.loadingText.setText(R.string.loading3);
					break;
			}
		} else if (messageType == 1) {
			String left_time_text = (String) msg.obj;
			// At zero or below, the expired text replaces the countdown and msg.obj is ignored. In
			// both branches, category "3" targets the movie label.
			if (Integer.valueOf(GoodsDetailCountdownHandler.this.activity.countdownSeconds) <= 0) {
				if ("3".equals(this.activity.goodsCategory))
					this.activity.movieCountdownText.setText(R.string.exipired);
				else
					this.activity.countdownText.setText(R.string.exipired);
			} else {
				LogUtils.logDebug("left_time-->" +left_time_text);
		if (!"3".equals(this.activity.goodsCategory))
					this.activity.countdownText.setText(left_time_text);
				else {
					this.activity.movieCountdownText.setText(left_time_text);
				}
			}
		} else if (messageType == 100) {
			if (this.activity.buyButton != null) {
				this.activity.buyButton.setEnabled(true);
				this.activity.buyButton.setClickable(true);
			}
		}

	}
}
