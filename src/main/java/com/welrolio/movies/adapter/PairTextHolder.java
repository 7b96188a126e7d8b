/*
 * Field bag for a row with a title and a value text.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class PairTextHolder {

	TextView titleView;
	TextView valueView;

}
