/*
 * Field bag holding the single text view of a label row.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class LabelHolder {
	TextView textView;
}
