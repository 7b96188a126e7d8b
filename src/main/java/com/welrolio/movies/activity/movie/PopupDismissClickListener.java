/*
 * Closes the sort popup of CinemaListActivity on any click, then calls
 * CinemaListActivity.access$1800 with the value 2.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;

final class PopupDismissClickListener implements View.OnClickListener {
    private CinemaListActivity mActivity;

    PopupDismissClickListener(CinemaListActivity activity) {
        mActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        mActivity.sortPopup.dismiss();
        CinemaListActivity.access$1800(mActivity, 2);
    }

}
