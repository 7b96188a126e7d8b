/*
 * Two package-visible text view fields, with no methods.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

/**
 * 标题和子标题视图组
 */
final class TitleSubtitleViewHolder {
    TextView titleView;
    TextView subtitleView;
}
