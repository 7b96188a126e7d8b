/*
 * Holds a row's container, check box and text view; the package constructor delegates to the
 * private one and does not store its byte value.
 */
package com.welrolio.movies.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CheckBoxViewHolder {
	LinearLayout container;
	CheckBox checkBox;
	TextView textView;

	private CheckBoxViewHolder() {}

	CheckBoxViewHolder(byte b) {
		this();
	}
}
