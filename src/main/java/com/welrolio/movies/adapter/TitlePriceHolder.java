/*
 * Field bag for a row showing a title and a price.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class TitlePriceHolder {

	TextView titleView;
	TextView priceView;
	
}
