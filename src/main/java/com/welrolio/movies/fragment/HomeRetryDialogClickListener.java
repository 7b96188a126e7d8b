/*
 * Closes the upgrade dialog first and then starts the app download from the URL in the fragment's
 * upgrade info.
 */
package com.welrolio.movies.fragment;

import android.view.View;

final class HomeRetryDialogClickListener implements View.OnClickListener {
    private HomeFragment fragment;

    HomeRetryDialogClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.upgradeDialog.dismiss();
        fragment.downloadApp(fragment.upgradeInfo.getUrl());
    }
}
