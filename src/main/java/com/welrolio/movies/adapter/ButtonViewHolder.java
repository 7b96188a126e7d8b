/*
 * Bundles one image view, title, subtitle, price and status texts, and a left and right button, as
 * plain fields with no logic.
 */
package com.welrolio.movies.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 按钮组视图组
 */
final class ButtonViewHolder {
    ImageView imageView;
    TextView titleView;
    TextView subtitleView;
    Button leftButton;
    Button rightButton;
    TextView priceView;
    TextView statusView;
}
