package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's views so getView skips findViewById on recycled rows.
 */
public class MovieListAdapter$ViewHolder {
    TextView briefView;
    TextView gradeView;
    ImageView imaxView;
    ImageView posterView;
    ImageView preSaleView;
    TextView scheduleView;
    ImageView threeDView;
    TextView titleView;
}
