/*
 * Bundles a title and a subtitle text view.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class TextPairViewHolder {
    TextView titleView;
    TextView subtitleView;
}
