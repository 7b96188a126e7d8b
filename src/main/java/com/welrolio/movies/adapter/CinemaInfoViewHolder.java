/*
 * Bundles a cinema row's views: a container layout, icon and arrow images, and name, address,
 * distance, price, original price, count and status texts.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CinemaInfoViewHolder {
    LinearLayout layout;
    TextView nameView;
    ImageView iconView;
    ImageView arrowView;
    TextView addressView;
    TextView distanceView;
    TextView priceView;
    TextView originalPriceView;
    TextView countView;
    TextView statusView;
}
