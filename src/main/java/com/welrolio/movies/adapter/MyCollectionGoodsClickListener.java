/*
 * Starts a purchase for the tapped collection item. It copies the item's goods id and type into
 * the adapter, then calls collectBuy with those fields. The adapter therefore keeps the last
 * tapped item's values afterwards.
 */
package com.welrolio.movies.adapter;

import android.view.View;

import com.welrolio.movies.entity.CollecionItem;

/**
 * 我的收藏-购买按钮点击监听器
 */
final class MyCollectionGoodsClickListener implements View.OnClickListener {
    private MyCollectionListAdapter adapter;
    private CollecionItem item;

    MyCollectionGoodsClickListener(MyCollectionListAdapter adapter, CollecionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        adapter.goodsId = item.getGoods_id();
        adapter.goodsType = item.getGoods_type();
        adapter.collectBuy(adapter.goodsId, adapter.goodsType);
    }
}
