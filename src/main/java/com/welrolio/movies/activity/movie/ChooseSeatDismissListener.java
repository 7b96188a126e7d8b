/*
 * Resets the seat screen's arrow icon to its down state whenever the popup closes, including
 * dismissals not made through the close button.
 */
package com.welrolio.movies.activity.movie;

import android.widget.PopupWindow;

import com.welrolio.movies.R;

final class ChooseSeatDismissListener implements PopupWindow.OnDismissListener {
    private ChooseSeatActivity activity;

    ChooseSeatDismissListener(ChooseSeatActivity p) {
        this.activity = p;
    }

    @Override
    public final void onDismiss() {
        this.activity.arrowView.setImageResource(R.drawable.x_arrow_down);
    }
}
