/*
 * Maps the first rating bar's value to a satisfaction label on the comment screen, testing from
 * the highest band down.
 */
package com.welrolio.movies.activity;

import android.widget.RatingBar;

final class CommentDescriptionRatingListener implements RatingBar.OnRatingBarChangeListener {
    private CommentActivity activity;

    CommentDescriptionRatingListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Each band is open at its lower end: 4.5 gets the top label, exactly 4.0 falls to the
        // next one, and a rating of 0 clears the label.
        if (rating > 4.0f) {
            activity.firstRatingLabel.setText("很满意");
        } else if (rating > 3.0f) {
            activity.firstRatingLabel.setText("满意");
        } else if (rating > 2.0f) {
            activity.firstRatingLabel.setText("一般");
        } else if (rating > 1.0f) {
            activity.firstRatingLabel.setText("不满意");
        } else if (rating > 0.0f) {
            activity.firstRatingLabel.setText("很不满意");
        } else {
            activity.firstRatingLabel.setText("");
        }
    }
}
