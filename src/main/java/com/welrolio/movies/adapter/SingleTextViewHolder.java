/*
 * Holds a single text view field with no logic.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class SingleTextViewHolder {
    TextView textView;
}
