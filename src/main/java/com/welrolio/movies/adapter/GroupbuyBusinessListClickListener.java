/*
 * Dispatches taps in the business list by view id. A goods row opens its detail screen, and the
 * expand row marks its shop as showing all goods. Each branch reads its data from the tapped
 * view's tag. The binding code must therefore tag divider and body views with a FoodGoods and
 * separator views with a Foods, or the cast throws.
 */
package com.welrolio.movies.adapter;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.R;
import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.updatedata.FoodGoods;
import com.welrolio.movies.vo.updatedata.Foods;

/**
 * 商家列表点击监听
 * 1，商品/团购点击打开详情
 * 2，查看更多团购点击展开
 */
final class GroupbuyBusinessListClickListener implements View.OnClickListener {
    private GroupbuyBusinessListAdapter adapter;

    GroupbuyBusinessListClickListener(GroupbuyBusinessListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // The divider and the body share one handler, so a tap on either opens the same goods.
            case R.id.divider:
            case R.id.item_nearby_business_groupbuy_body:
                RecordUtils.onEvent(adapter.context, "list_goods_select");  //点击商家某件商品
                //打开团购或商品详情
                Intent intent = new Intent();
                intent.setClass(adapter.context, GoodsDetailActivity.class);
                FoodGoods foodGoods = (FoodGoods) v.getTag();
                intent.putExtra("fd_id", foodGoods.getFd_id());
                intent.putExtra("myGoods", foodGoods);
                // adapter.sortKey and adapter.zoneKey go out under the lat and lng keys exactly as
                // stored.
                intent.putExtra("lat", adapter.sortKey);
                intent.putExtra("lng", adapter.zoneKey);
                intent.putExtra("extra_from", "extra_from_nearby");
                adapter.context.startActivity(intent);
                break;
            case R.id.separator:  //查看更多团购
                Foods item = (Foods) v.getTag();
                // Setting the flag alone changes nothing on screen; notifyDataSetChanged below
                // makes the adapter rebind with the expanded item.
                item.setLoadMore(true);
                RecordUtils.onEvent(adapter.context, "list_allshopgoods_expand");  //展开商家所有商品
                adapter.notifyDataSetChanged();
                break;
            // Taps on views with any other id are ignored.
            default:
                break;
        }
    }
}
