/*
 * Field bag holding one linear container and a text view.
 */
package com.welrolio.movies.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class TextLayoutHolder {

	LinearLayout container;
	TextView textView;
	
}
