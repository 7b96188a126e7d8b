/*
 * Field bag for an image row with title and subtitle texts.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TextImageHolder {
	
	ImageView imageView;
	TextView titleView;
	TextView subtitleView;
	
}
