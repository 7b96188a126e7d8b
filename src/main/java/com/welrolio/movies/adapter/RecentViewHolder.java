/*
 * Field bag for a recent-view row: layout, five text views, selection checkbox and image.
 */
package com.welrolio.movies.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class RecentViewHolder {

	LinearLayout layout;
	TextView nameView, infoView, countView, priceView, tagView;
	CheckBox checkBox;
	ImageView imageView;
	
}
