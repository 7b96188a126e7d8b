package com.welrolio.movies.activity.movie;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// call the phone
final class CinemaPhoneDialListener implements DialogInterface.OnClickListener {
    private CinemaDetailActivity2 activity;
    private String[] phoneNumbers;

    CinemaPhoneDialListener(CinemaDetailActivity2 activity,
                                   String[] phoneNumbers) {
        this.activity = activity;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the chosen item, so the dialog items must match the order of phoneNumbers.
        // Dashes are removed, so "12-34" becomes "tel:1234", and DIAL only opens the dialer.
        Intent i = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
                + this.phoneNumbers[which].replace("-", "")));
        this.activity.startActivity(i);
    }
}
