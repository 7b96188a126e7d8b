/*
 * Plain holder pairing one TextView with one ImageView, with package-visible fields set by the
 * caller.
 */
package com.welrolio.movies.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class TextImageViewHolder {
    TextView textView;

    ImageView imageView;
}
