package com.welrolio.movies.activity;

import android.view.View;

/**
 * The upgrade dialog's confirm button: closes it and downloads the new version.
 */
final class SettingDismissClickListener implements View.OnClickListener {

    private SettingActivity activity;

    SettingDismissClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.upgradeDialog.dismiss();
        activity.startDownload(activity.upgradeInfo.getUrl());
    }
}
