/*
 * Handles a row tap in the collection list in two modes. In edit mode it flips the row's check
 * box. Otherwise it logs an event, converts the item at the stored position to NormalGoods and
 * opens the goods detail screen with it as myGoods.
 */
package com.welrolio.movies.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.entity.CollecionItem;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.updatedata.NormalGoods;

/**
 * 我的收藏-列表项点击监听器
 */
final class MyCollectionItemClickListener implements View.OnClickListener {
    private MyCollectionListAdapter adapter;
    private CollectionViewHolder holder;
    private int position;

    MyCollectionItemClickListener(MyCollectionListAdapter adapter, CollectionViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onClick(View v) {
        if (adapter.editMode) {
            boolean isChecked = holder.checkBox.isChecked();
            // setChecked fires any change listener on the box when the state flips, so selection
            // bookkeeping happens there rather than here.
            holder.checkBox.setChecked(!isChecked);
        } else {
            RecordUtils.onEvent(adapter.activity, "collect_info");  // 我的收藏-点击详情
            // The item is looked up at tap time, so the stored position must still be a valid
            // index into adapter.items.
            CollecionItem item = adapter.items.get(position);
            NormalGoods goods = MyCollectionListAdapter.toNormalGoods(item);
            Intent intent = new Intent(adapter.activity, GoodsDetailActivity.class);
            intent.putExtra("myGoods", goods);
            adapter.activity.startActivity(intent);
        }
    }
}
