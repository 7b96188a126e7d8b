package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views looked up once per inflated row and reused through the view tag.
 */
public class NearByCategoryPopupAdapter$ViewHolder {
	TextView labelView;
	TextView nameView;
	ImageView iconView;
}
