/*
 * Tap handler for one recommended goods item. It records a "recommend_info" event, then opens
 * GoodsDetailActivity through the adapter's context.
 */
package com.welrolio.movies.adapter;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.updatedata.NormalGoods;

final class RecommendItemClickListener implements View.OnClickListener {

	private NormalGoods goods;
	private RecommendListAdapter adapter;

	public RecommendItemClickListener(RecommendListAdapter a, NormalGoods g) {
		super();
		this.adapter = a;
		this.goods = g;
	}

	@Override
	public final void onClick(View view) {
		RecordUtils.onEvent(adapter.context,"recommend_info");
		Intent intent = new Intent();
		// The goods bound at creation travel whole under "myGoods", the same key the other goods
		// listeners in this package use.
		intent.putExtra("myGoods", goods);
		intent.setClass(adapter.context, GoodsDetailActivity.class);
		adapter.context.startActivity(intent);
	}

}
