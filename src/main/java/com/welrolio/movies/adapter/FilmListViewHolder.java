package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder of a film row's poster and text views.
 */
final class FilmListViewHolder {
    ImageView posterView;
    TextView titleView;
    TextView scoreView;
    TextView typeView;
    TextView directorView;
    TextView actorView;
    TextView dateView;
    TextView durationView;
}
