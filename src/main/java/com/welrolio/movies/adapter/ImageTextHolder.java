/*
 * Field bag for an icon row: icon and badge images, title and subtitle texts, and a bottom layout.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ImageTextHolder {

	ImageView iconView;
	ImageView badgeView;
	TextView titleView;
	TextView subtitleView;
	LinearLayout bottomLayout;
	
}
