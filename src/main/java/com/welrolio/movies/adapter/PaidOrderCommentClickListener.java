/*
 * Opens the comment screen for a paid order. Before the screen starts, it stores the row position
 * through the static setCommentPosition. It also places the row's comment button and rating bar on
 * the adapter. The adapter therefore holds this row's position and views while CommentActivity is
 * open.
 */
package com.welrolio.movies.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.CommentActivity;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.utils.RecordUtils;

/**
 * 已支付订单评论按钮监听器
 */
final class PaidOrderCommentClickListener implements View.OnClickListener {
    private OrderItemHolder holder;
    private PaiedOrderListAdapter adapter;
    private int position;
    private OrderItem orderItem;

    PaidOrderCommentClickListener(PaiedOrderListAdapter adapter, int position, OrderItemHolder holder,
                                  OrderItem orderItem) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.orderItem = orderItem;
    }

    @Override
    public final void onClick(View v) {
        // 评论按钮点击
        RecordUtils.onEvent(adapter.context, "my_paied_comment_click");

        // setCommentPosition is static, so the position is shared across adapter instances; a
        // later tap overwrites it and the stored views.
        PaiedOrderListAdapter.setCommentPosition(position);
        adapter.commentButton = holder.commentButton;
        adapter.ratingBar = holder.ratingBar;
        // The order goes out as the orderItem extra with request code 0; adapter.context must be
        // an Activity for the cast.
        Intent intent = new Intent(adapter.context, CommentActivity.class);
        intent.putExtra("orderItem", orderItem);
        ((Activity) adapter.context).startActivityForResult(intent, 0);
    }
}
