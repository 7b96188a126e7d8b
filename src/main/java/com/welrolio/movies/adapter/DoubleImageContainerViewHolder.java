/*
 * Caches a row's container and its left and right image views.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

final class DoubleImageContainerViewHolder {
    LinearLayout container;
    ImageView leftImage, rightImage;
}
