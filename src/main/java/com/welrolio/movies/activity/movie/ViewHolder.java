/*
 * Caches row child views for the two menu adapters; CinemaTypeAdapter fills only textView, and
 * CinemaFilterMenuAdapter fills the other four.
 */
package com.welrolio.movies.activity.movie;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {
    public TextView textView;
    public RelativeLayout containerView;
    public TextView titleView;
    public TextView subtextView;
    public ImageView iconView;
}
