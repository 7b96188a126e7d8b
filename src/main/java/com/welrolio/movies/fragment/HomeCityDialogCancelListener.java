/*
 * Closes the fragment's city-mismatch dialog on click, leaving the session's city and the loaded
 * data unchanged.
 */
package com.welrolio.movies.fragment;

import android.view.View;

final class HomeCityDialogCancelListener implements View.OnClickListener {
    private HomeFragment fragment;

    HomeCityDialogCancelListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.cityMismatchDialog.dismiss();
    }

}
