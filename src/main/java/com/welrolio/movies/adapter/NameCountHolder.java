/*
 * Field bag for a row showing a name and a count.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class NameCountHolder {

	TextView nameView;
	TextView countView;
	
}
