package com.welrolio.movies.activity;

import android.view.View;

/**
 * The force-upgrade dialog's button: closes it and downloads the new version.
 */
final class SettingUpdateClickListener implements View.OnClickListener {

    private SettingActivity activity;

    SettingUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.forceUpgradeDialog.dismiss();
        activity.startDownload(activity.upgradeInfo.getUrl());
    }
}
