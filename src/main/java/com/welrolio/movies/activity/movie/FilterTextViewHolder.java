/*
 * Groups four TextView references so that one row's views can be cached and reused together.
 */
package com.welrolio.movies.activity.movie;

import android.widget.TextView;

final class FilterTextViewHolder {
	TextView priceText;
	TextView timeText;
	TextView titleText;
	TextView subtitleText;
}
