/*
 * Bundles a comment row's views: title, subtitle and content texts, a rating bar and an image.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

final class CommentViewHolder {
    TextView titleView;
    RatingBar ratingBar;
    TextView subtitleView;
    TextView contentView;
    ImageView imageView;
}
