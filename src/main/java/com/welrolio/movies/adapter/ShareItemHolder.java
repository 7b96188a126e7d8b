/*
 * Field bag for a share row: four text views and a checkbox.
 */
package com.welrolio.movies.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class ShareItemHolder {
	TextView titleView, priceView, countView, statusView;
	CheckBox checkBox;
}
