/*
 * Caches an order row's image and six text views; the package constructor delegates to the private
 * one and does not keep its byte value.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderDetailViewHolder {
    ImageView imageView;
    
    TextView titleView, subtitleView, expireView, expireMsgView, statusView, conditionView;

    private OrderDetailViewHolder() {}

    OrderDetailViewHolder(byte b) {
        this();
    }
}
