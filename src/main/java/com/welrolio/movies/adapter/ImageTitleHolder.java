/*
 * Field bag holding one image view and a title text.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTitleHolder {
	
	ImageView imageView;
	TextView titleView;
	
}
