/*
 * Field bag holding the single text view of a caption row.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class CaptionHolder {
	
	TextView textView;

}
