package com.welrolio.movies.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder for a paid order row: the normal and the group-buy texts, the comment and refund
 * buttons, the rating and the trade type tag.
 */
final class OrderItemHolder {

	ImageView imageView;
	TextView titleView, priceView, countView, extraView, tradeTypeView;
	TextView shopNameView, productView, totalFeeView, amountView, groupTypeView, groupExtraView;
	Button commentButton, refundButton;
	RatingBar ratingBar;
	TextView tradeTypeTagView;
	RelativeLayout tagLayout;

}
