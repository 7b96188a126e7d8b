/*
 * Bundles a poster, title and info texts, a rating bar, score and grade texts, and a buy button,
 * with no logic.
 */
package com.welrolio.movies.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

final class FilmRatingViewHolder {
    ImageView posterView;
    TextView titleView;
    TextView infoView;
    RatingBar ratingBar;
    TextView scoreView;
    TextView gradeView;
    Button buyButton;
}
