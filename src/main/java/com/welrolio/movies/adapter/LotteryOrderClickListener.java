/*
 * Logs an event, then opens the lottery detail screen for the goods id fixed at construction, sent
 * as the goods_id extra. Each instance serves one row, so a rebound row needs a fresh listener to
 * open the right goods.
 */
package com.welrolio.movies.adapter;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.LotteryDetailActivity;
import com.welrolio.movies.utils.RecordUtils;

/**
 * 抽奖订单列表-点击查看详情
 */
final class LotteryOrderClickListener implements View.OnClickListener {
    private LotteryOrderListAdapter adapter;
    private String goodsId;

    public LotteryOrderClickListener(LotteryOrderListAdapter adapter, String goodsId) {
        this.adapter = adapter;
        this.goodsId = goodsId;
    }

    @Override
    public final void onClick(View v) {
        RecordUtils.onEvent(adapter.context, "lottery_list_info");  // 点击抽奖查看
        Intent intent = new Intent();
        intent.putExtra("goods_id", goodsId);
        intent.setClass(adapter.context, LotteryDetailActivity.class);
        adapter.context.startActivity(intent);
    }
}
