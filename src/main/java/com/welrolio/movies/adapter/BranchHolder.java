/*
 * Plain field bag caching one branch row's phone layout, image, and its title, price, sales,
 * address and distance text views.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BranchHolder {
	LinearLayout phoneLayout;
	ImageView imageView;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	TextView oldPriceView;
	TextView salesView;
	TextView addressView;
	TextView distanceView;
}
