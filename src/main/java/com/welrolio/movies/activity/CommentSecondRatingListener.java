/*
 * Maps the second rating bar's value to a satisfaction label on the comment screen, testing from
 * the highest band down.
 */
package com.welrolio.movies.activity;

import android.widget.RatingBar;

final class CommentSecondRatingListener implements RatingBar.OnRatingBarChangeListener {
    private CommentActivity activity;

    CommentSecondRatingListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A rating of 3.5 fails the first test and passes rating > 3.0, so it gets the second
        // label; a value at or below 0 clears the text.
        if (rating > 4.0f) {
            activity.secondRatingLabel.setText("很满意");
        } else if (rating > 3.0f) {
            activity.secondRatingLabel.setText("满意");
        } else if (rating > 2.0f) {
            activity.secondRatingLabel.setText("一般");
        } else if (rating > 1.0f) {
            activity.secondRatingLabel.setText("不满意");
        } else if (rating > 0.0f) {
            activity.secondRatingLabel.setText("很不满意");
        } else {
            activity.secondRatingLabel.setText("");
        }
    }
}
