/*
 * Field bag for a detail row's seven text views and a content layout. Only the layout is public;
 * the other fields are package-private.
 */
package com.welrolio.movies.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class DetailItemHolder {
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	TextView originalPriceView;
	TextView salesView;
	TextView distanceView;
	TextView addressView;
	TextView timeView;
	public LinearLayout contentLayout;
}
