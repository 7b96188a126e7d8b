/*
 * Field bag for a shop row: phone layout, name, address and distance texts, and a call button.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ShopItemHolder {
	LinearLayout phoneLayout;
	TextView nameView, addressView, distanceView;
	ImageButton callButton;
}
