/*
 * Holds seven text views of one movie order row; it has no logic, and each field stays null until
 * assigned.
 */
package com.welrolio.movies.activity.movie;

import android.widget.TextView;

final class MovieOrderViewHolder {
    TextView nameText;
    TextView priceText;
    TextView timeText;
    TextView hallText;
    TextView seatText;
    TextView dateText;
    TextView statusText;
}
