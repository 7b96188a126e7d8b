package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder of two image views and one text view.
 */
final class ImageTextViewHolder2 {
    ImageView imageView, iconView;
    TextView textView;
}
