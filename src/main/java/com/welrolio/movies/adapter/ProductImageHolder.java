/*
 * Field bag for a product row: icon and main images, title and subtitle texts, and a bottom
 * layout.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ProductImageHolder {
	LinearLayout bottomLayout;
	ImageView iconView, imageView;
	TextView titleView, subtitleView;
}
