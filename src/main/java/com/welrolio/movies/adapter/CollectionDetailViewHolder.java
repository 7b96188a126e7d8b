/*
 * Bundles a container layout with title, subtitle, tag, count, price and status texts, as plain
 * fields.
 */
package com.welrolio.movies.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class CollectionDetailViewHolder {
    LinearLayout container;
    TextView titleView;
    TextView subtitleView;
    TextView tagView;
    TextView countView;
    TextView priceView;
    TextView statusView;
}
