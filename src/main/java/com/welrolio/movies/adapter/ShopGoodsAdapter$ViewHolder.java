package com.welrolio.movies.adapter;

import android.widget.TextView;

import com.welrolio.movies.views.SmallPriceView;

/**
 * Row views cached as the tag of each ShopGoodsAdapter row.
 */
public class ShopGoodsAdapter$ViewHolder {

    TextView priceView;
    TextView valueView;
    TextView productView;
    SmallPriceView smallPriceView;
}
