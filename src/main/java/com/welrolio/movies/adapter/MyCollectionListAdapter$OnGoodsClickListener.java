package com.welrolio.movies.adapter;

import android.view.View;

/**
 * Callback carrying the clicked view and the goods id it belongs to.
 */
public interface MyCollectionListAdapter$OnGoodsClickListener {
	public void onClick(View v, String goodsId);
}
