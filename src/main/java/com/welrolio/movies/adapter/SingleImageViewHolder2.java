/*
 * Holds a single image view field with no logic.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;

final class SingleImageViewHolder2 {
    ImageView imageView;
}
