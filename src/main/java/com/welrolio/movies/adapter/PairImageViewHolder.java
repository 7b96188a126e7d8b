/*
 * Caches left and right image views; built through the package constructor that takes a byte.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;

final class PairImageViewHolder {
    ImageView leftImage, rightImage;

    private PairImageViewHolder() {}

    PairImageViewHolder(byte b) {
        this();
    }
}
