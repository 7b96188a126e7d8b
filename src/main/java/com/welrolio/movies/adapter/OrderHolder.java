/*
 * Field bag for an order row: title, price, time, status and count texts, plus left and right
 * image/layout pairs and two label texts.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OrderHolder {

	TextView titleView;
	TextView priceView;
	TextView timeView;
	TextView statusView;

	TextView countView;
	LinearLayout rightLayout;
	ImageView rightImage;
	TextView actionLabel;
	TextView tagPriceView;

	ImageView leftImage;
	LinearLayout leftLayout;

}
