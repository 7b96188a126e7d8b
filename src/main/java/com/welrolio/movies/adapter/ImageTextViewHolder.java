/*
 * Caches a row's image view plus its title and price text views.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextViewHolder {
    ImageView imageView;
    TextView titleView, priceView;
}
