package com.welrolio.movies.activity.movie;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// call the phone
final class CinemaPhoneDialListener implements DialogInterface.OnClickListener {
    private CinemaDetailActivity2 activity;
    private String[] phoneNumbers;

    CinemaPhoneDialListener(CinemaDetailActivity2 paramCinemaDetailActivity,
                                   String[] paramArrayOfString) {
        this.activity = paramCinemaDetailActivity;
        this.phoneNumbers = paramArrayOfString;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // paramInt is the chosen item, so the dialog items must match the order of phoneNumbers.
        // Dashes are removed, so "12-34" becomes "tel:1234", and DIAL only opens the dialer.
        Intent i = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
                + this.phoneNumbers[paramInt].replace("-", "")));
        this.activity.startActivity(i);
    }
}
