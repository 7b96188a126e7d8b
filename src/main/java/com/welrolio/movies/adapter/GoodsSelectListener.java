/*
 * Tap handler for one goods item. It copies the item's goods id and show type onto shared adapter
 * fields.
 */
package com.welrolio.movies.adapter;

import android.view.View;

import com.welrolio.movies.entity.GoodsDetail;

final class GoodsSelectListener implements View.OnClickListener {

	private RecentViewListAdapter adapter;
	private GoodsDetail detail;

	GoodsSelectListener(RecentViewListAdapter a, GoodsDetail d) {
		this.adapter = a;
		this.detail = d;
	}

	@Override
	public final void onClick(View view) {
		adapter.goodsId = detail.getGoods_id();
		adapter.showType = detail.getGoods_show_type();
		// The adapter's stored values are passed back in, so they stay set after the call.
		adapter.handleBuyClick(adapter.goodsId, adapter.showType);
	}

}
