package com.welrolio.movies.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer on the customer service line from the settings screen.
 */
final class DialPhoneClickListener implements DialogInterface.OnClickListener {

    private SettingActivity activity;

    DialPhoneClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
    }
}
