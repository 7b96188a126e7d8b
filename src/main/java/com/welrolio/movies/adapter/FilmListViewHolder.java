/*
 * Bundles a poster image with title, score, show count, director, actor, date and duration texts.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FilmListViewHolder {
    ImageView posterView;
    TextView titleView;
    TextView scoreView;
    TextView showCountView;
    TextView directorView;
    TextView actorView;
    TextView dateView;
    TextView durationView;
}
