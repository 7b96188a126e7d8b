/*
 * Dismisses the fragment's upgrade dialog on click, without starting the download that the retry
 * listener starts.
 */
package com.welrolio.movies.fragment;

import android.view.View;

final class HomeDialogCloseListener implements View.OnClickListener {
    private HomeFragment fragment;

    HomeDialogCloseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.upgradeDialog.dismiss();
    }
}
