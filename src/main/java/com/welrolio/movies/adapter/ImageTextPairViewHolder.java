/*
 * One image view and one text view, as package-visible fields.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图标+文本视图组
 */
final class ImageTextPairViewHolder {
    ImageView imageView;
    TextView textView;
}
