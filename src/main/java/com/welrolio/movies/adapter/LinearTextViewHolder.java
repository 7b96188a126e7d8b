/*
 * Bundles a background LinearLayout with title, time and content text views.
 */
package com.welrolio.movies.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 3个文本块及其容器布局
 */
final class LinearTextViewHolder {
    LinearLayout backgroundLayout;
    TextView titleView;
    TextView timeView;
    TextView contentView;
}
