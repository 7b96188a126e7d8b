/*
 * Opens the detail screen for a tapped paid order. The tapped row's OrderItem travels in the
 * intent under "orderItem". An otype of "2" sends the user to MovieOrderDetail and any other otype
 * to PaiedOrderDetailActivity. In both cases the item's trade type text picks the orderType extra.
 * The screen is started for a result with request code 1, so the outcome comes back to the list
 * activity.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.activity.movie.MovieOrderDetail;
import com.welrolio.movies.entity.OrderItem;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {

    private PaiedOrderListActivity activity;

    OrderItemClickListener(PaiedOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {

        // A row that yields no OrderItem ends the click with nothing opened.
        OrderItem item = (OrderItem) parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("orderItem", item);


        // Example: otype "2" with trade type 已退款 (refunded) opens MovieOrderDetail with orderType
        // order_refund and buyStatus 0. Any other otype with the same text opens
        // PaiedOrderDetailActivity with order_refund and no buyStatus. The texts 未发货 (not shipped)
        // and 待评价 (awaiting review) map to order_logistics and order_evaluate, and anything else
        // maps to order_all.
        if (item != null && "2".equals(item.getOtype())) {
            // 电影订单
            intent.setClass(activity.mContext, MovieOrderDetail.class);
            if ("已退款".equals(item.getTrade_type_str())) {
                intent.putExtra("orderType", "order_refund");
            } else if ("未发货".equals(item.getTrade_type_str())) {
                intent.putExtra("orderType", "order_logistics");
            } else if ("待评价".equals(item.getTrade_type_str())) {
                intent.putExtra("orderType", "order_evaluate");
            } else {
                intent.putExtra("orderType", "order_all");
            }
            // buyStatus is only added for movie orders.
            intent.putExtra("buyStatus", 0);
        } else {
            intent.setClass(activity.mContext, PaiedOrderDetailActivity.class);
            if ("已退款".equals(item.getTrade_type_str())) {
                intent.putExtra("orderType", "order_refund");
            } else if ("未发货".equals(item.getTrade_type_str())) {
                intent.putExtra("orderType", "order_logistics");
            } else if ("待评价".equals(item.getTrade_type_str())) {
                intent.putExtra("orderType", "order_evaluate");
            } else {
                intent.putExtra("orderType", "order_all");
            }
        }

        activity.startActivityForResult(intent, 1);
    }
}
