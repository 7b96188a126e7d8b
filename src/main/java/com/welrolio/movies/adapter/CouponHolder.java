/*
 * Field bag for a coupon row: two images, plus sold, title, value, price, info and original-price
 * text views.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CouponHolder {
	
	ImageView imageView;
	ImageView statusImageView;
	TextView soldView;
	TextView titleView;
	TextView valueView;
	TextView priceView;
	TextView infoView;
	TextView originalPriceView;
	
}
