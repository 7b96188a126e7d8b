/*
 * Field bag for an order detail row: image, title texts, price texts, two layouts, and number,
 * date, status, order-number and refund texts.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OrderDetailHolder {

	ImageView imageView;
	TextView titleView;
	TextView subtitleView;
	LinearLayout detailLayout;
	TextView priceView;
	TextView oldPriceView;
	LinearLayout bottomLayout;
	TextView numberView;
	TextView dateView;
	TextView statusView;
	TextView orderNoView;
	TextView sevenRefundView;
	TextView timeoutRefundView;
	
}
