package com.welrolio.movies.activity;

import android.content.Intent;
import android.view.View;

/**
 * The goods prize dialog's first button: opens the goods won, whose id is the prize's value.
 */
final class ShakeGoodsDetailClickListener implements View.OnClickListener {

	private ShakeActivity activity;

	ShakeGoodsDetailClickListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.winDialog.dismiss();
		Intent intent = new Intent(activity, GoodsDetailActivity.class);
		intent.putExtra("goods_id", activity.shakeResult.getWinfo().getValue());
		activity.startActivity(intent);
	}
}
