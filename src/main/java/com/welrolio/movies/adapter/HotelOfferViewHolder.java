/*
 * Bundles two image views and one text view.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HotelOfferViewHolder {
    ImageView imageView, iconView;
    TextView textView;
}
