/*
 * Field bag holding a single title text view.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class TitleOnlyHolder {

	TextView textView;
	
}
