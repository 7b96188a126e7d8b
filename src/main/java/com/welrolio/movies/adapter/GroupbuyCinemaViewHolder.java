/*
 * Bundles left and right layouts, a detail container, divider and separator views, two images and
 * ten texts, among them date, time, language, hall, distance, rating and state.
 */
package com.welrolio.movies.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class GroupbuyCinemaViewHolder {
    LinearLayout leftLayout, rightLayout;
    TextView dateView;
    ImageView imageView;
    TextView timeView;
    TextView languageView;
    TextView hallView;
    TextView distanceView;
    TextView actionView;
    TextView ratingView;
    TextView stateView;
    LinearLayout detailContainer;
    View dividerView;
    View separatorView;
    TextView titleView;
    TextView subtitleView;
    ImageView iconView;
}
