/*
 * Bundles an image view with title, subtitle and status text views.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class LotteryImageViewHolder {
    ImageView imageView;
    TextView titleView;
    TextView subtitleView;
    TextView statusView;
}
