/*
 * Field bag for a coupon list item: checkbox, plus name, status, price and expiry texts.
 */
package com.welrolio.movies.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class CouponItemHolder {

	CheckBox checkBox;
	TextView nameView;
	TextView statusView;
	TextView priceView;
	TextView expireView;
	
}
