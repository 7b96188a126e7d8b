/*
 * Field bag for an image row with title and subtitle.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CouponImageHolder {

	ImageView imageView;
	TextView titleView;
	TextView subtitleView;
	
}
