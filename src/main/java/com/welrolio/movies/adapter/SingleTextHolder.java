/*
 * Field bag holding one text view.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class SingleTextHolder {

	TextView textView;
	
}
