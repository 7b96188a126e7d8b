/*
 * Bundles title, subtitle, price and status text views.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class OrderTextViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView priceView;
    TextView statusView;
}
