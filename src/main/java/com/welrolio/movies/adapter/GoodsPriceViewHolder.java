/*
 * Bundles title, tag, price, product and tag-price text views.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class GoodsPriceViewHolder {
    TextView titleView;
    TextView tagView;
    TextView priceView;
    TextView productView;
    TextView tagPriceView;
}
