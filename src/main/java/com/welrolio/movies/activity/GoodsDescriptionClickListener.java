/*
 * Click listener that ignores which view fired; all the buy logic stays in
 * GoodsDescriptionActivity.
 */
package com.welrolio.movies.activity;

import android.view.View;

/**
 * Forwards any click to the activity's handleBuyClick().
 */
final class GoodsDescriptionClickListener implements View.OnClickListener {

	private GoodsDescriptionActivity activity;

	GoodsDescriptionClickListener(GoodsDescriptionActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.handleBuyClick();
	}
}
