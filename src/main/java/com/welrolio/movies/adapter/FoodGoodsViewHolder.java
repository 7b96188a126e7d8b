/*
 * Bundles left and right layouts, an avatar and a badge image, and eight texts: title, price,
 * market price, sold, bought, subtitle, footer and tag.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class FoodGoodsViewHolder {
    LinearLayout leftLayout, rightLayout;
    ImageView avatarView;
    TextView titleView;
    TextView priceView;
    TextView soldView;
    TextView subtitleView;
    TextView boughtView;
    TextView footerView;
    TextView marketPriceView;
    TextView tagView;
    ImageView badgeView;
}
