package com.welrolio.movies.adapter;

import android.widget.TextView;

/**
 * Plain holder of a row's text views, with no logic of its own.
 */
final class GoodsPriceViewHolder {
    TextView titleView;
    TextView distanceView;
    TextView priceView;
    TextView addressView;
    TextView countView;
}
