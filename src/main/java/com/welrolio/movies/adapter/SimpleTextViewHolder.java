/*
 * Caches a row's title, subtitle, address and postcode text views.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class SimpleTextViewHolder {
    TextView titleView, subtitleView, addressView, postcodeView;
}
