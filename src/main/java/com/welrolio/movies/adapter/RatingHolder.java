package com.welrolio.movies.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Holder for a rated row's texts, rating bar and date view.
 */
final class RatingHolder {
	TextView titleView;
	TextView subtitleView;
	RatingBar ratingBar;
	TextView dateView;
}
