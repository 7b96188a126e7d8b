/*
 * Close button for the schedule date popup: it resets the arrow icon to point down and then
 * dismisses datePopup.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;

import com.welrolio.movies.R;

final class ChooseSeatCloseListener implements View.OnClickListener {
    private ChooseSeatActivity activity;

    ChooseSeatCloseListener(ChooseSeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.arrowView.setImageResource(R.drawable.x_arrow_down);
        this.activity.datePopup.dismiss();
    }
}
