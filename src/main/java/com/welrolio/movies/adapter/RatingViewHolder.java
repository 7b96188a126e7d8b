/*
 * Caches a row's title, subtitle, rating bar and info views.
 */
package com.welrolio.movies.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

final class RatingViewHolder {
    TextView titleView, subtitleView;
    RatingBar ratingBar;
    TextView infoView;
}
