/*
 * Field bag for a product row: logo and main images, five text views plus a subtitle, a bottom
 * layout and a SmallPriceView.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.views.SmallPriceView;

final class ProductHolder {
	ImageView logoView, imageView;
	TextView subtitleView;
	TextView titleView, priceView, marketPriceView, oldPriceView, addressView;
	LinearLayout bottomLayout;
	SmallPriceView smallPriceView;
}
