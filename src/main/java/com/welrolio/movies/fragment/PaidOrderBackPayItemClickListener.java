/*
 * Opens the detail screen for an order tapped in the back-pay list, using the same steps as the
 * other paid-order lists. The OrderItem goes into the intent. An otype of "2" selects
 * MovieOrderDetail and any other value selects PaiedOrderDetailActivity. The trade-type label sets
 * orderType. The screen is started with request code 1, so its result returns to this fragment.
 */
package com.welrolio.movies.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.activity.PaiedOrderDetailActivity;
import com.welrolio.movies.activity.movie.MovieOrderDetail;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.utils.RecordUtils;

final class PaidOrderBackPayItemClickListener implements AdapterView.OnItemClickListener {
    private PaidOrderBackPayFragment fragment;

    PaidOrderBackPayItemClickListener(PaidOrderBackPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
        RecordUtils.onEvent(fragment.getActivity(), "M_My_Payment_List_To_Details");

        // The cast expects OrderItem rows. A null item stops the click after the event has been
        // logged.
        OrderItem orderItem = (OrderItem) parent.getItemAtPosition(position);

        if (orderItem != null) {
            Intent intent = new Intent();
            intent.putExtra("orderItem", orderItem);

            if (orderItem != null && "2".equals(orderItem.getOtype())) {
                intent.setClass(fragment.getActivity(), MovieOrderDetail.class);
                // Matching is exact on the label text. The three known labels give order_refund,
                // order_logistics or order_evaluate, and every other label, null included, gives
                // order_all.
                if ("已退款".equals(orderItem.getTrade_type_str())) {
                    intent.putExtra("orderType", "order_refund");
                } else if ("未发货".equals(orderItem.getTrade_type_str())) {
                    intent.putExtra("orderType", "order_logistics");
                } else if ("待评价".equals(orderItem.getTrade_type_str())) {
                    intent.putExtra("orderType", "order_evaluate");
                } else {
                    intent.putExtra("orderType", "order_all");
                }

                // buyStatus 0 is added only on the movie-order path.
                intent.putExtra("buyStatus", 0);
            } else {
                intent.setClass(fragment.getActivity(), PaiedOrderDetailActivity.class);
                if ("已退款".equals(orderItem.getTrade_type_str())) {
                    intent.putExtra("orderType", "order_refund");
                } else if ("未发货".equals(orderItem.getTrade_type_str())) {
                    intent.putExtra("orderType", "order_logistics");
                } else if ("待评价".equals(orderItem.getTrade_type_str())) {
                    intent.putExtra("orderType", "order_evaluate");
                } else {
                    intent.putExtra("orderType", "order_all");
                }
            }
            fragment.startActivityForResult(intent, 1);
        }

    }
}
