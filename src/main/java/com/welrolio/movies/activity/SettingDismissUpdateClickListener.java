package com.welrolio.movies.activity;

import android.view.View;

/**
 * The upgrade dialog's cancel button: closes it and keeps the installed version.
 */
final class SettingDismissUpdateClickListener implements View.OnClickListener {

    private SettingActivity activity;

    SettingDismissUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.upgradeDialog.dismiss();
    }
}
