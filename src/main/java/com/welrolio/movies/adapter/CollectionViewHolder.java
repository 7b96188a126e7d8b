/*
 * Holds a collection row's views: a check box, a container, an image, seven text views and a
 * SmallPriceView, all package-visible with no logic of their own.
 */
package com.welrolio.movies.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.views.SmallPriceView;

/**
 * 收藏列表使用的视图组
 */
final class CollectionViewHolder {
    CheckBox checkBox;
    LinearLayout container;
    ImageView imageView;
    TextView titleView;
    TextView subtitleView;
    TextView tagView;
    TextView countView;
    TextView priceView;
    TextView originalPriceView;
    TextView statusView;
    /**
     * A custom price widget, kept alongside the plain price and original-price texts.
     */
    SmallPriceView smallPriceView;
}
