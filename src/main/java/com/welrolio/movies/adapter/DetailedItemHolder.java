/*
 * Field bag for a detailed row: left and right images, title, tag and subtitle texts,
 * price-related texts and two linear layouts.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class DetailedItemHolder {

	ImageView leftImage, rightImage;
	TextView titleView;
	TextView tagView;
	TextView tagTextView;
	TextView subtitleView;
	TextView priceView, marketPriceView, salesView, addressView;
	LinearLayout firstLayout, secondLayout;
	
}
