/*
 * Starts the app download from the fragment's upgrade info URL on click, leaving the upgrade
 * dialog open.
 */
package com.welrolio.movies.fragment;

import android.view.View;

final class HomeReloadListener implements View.OnClickListener {
    private HomeFragment fragment;

    HomeReloadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.downloadApp(fragment.upgradeInfo.getUrl());
    }
}
