package com.welrolio.movies.adapter;

import com.welrolio.movies.entity.GoodsDetail;

/**
 * Callback for the together-buy button, taking two goods details.
 */
public interface GroupBuyAdapter$OnTogetherBuyCLickListener {
	public void onTogetherBuyClick(GoodsDetail dataModel,GoodsDetail extratModel);
}
