/*
 * Holds one ImageView reference, in the same view-holder shape as the other holders here.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;

final class SingleImageViewHolder {
    ImageView imageView;
}
