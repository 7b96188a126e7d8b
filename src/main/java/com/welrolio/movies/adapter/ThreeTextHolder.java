/*
 * Field bag with the same three text fields as ThreeLabelHolder.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class ThreeTextHolder {
	
	TextView titleView;
	TextView valueView;
	TextView hintView;
	
}
