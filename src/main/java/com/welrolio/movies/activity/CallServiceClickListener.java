/*
 * Dialog button handler that opens the phone dialer prefilled with a fixed service number;
 * ACTION_DIAL only fills in the number, so the user still places the call.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallServiceClickListener implements DialogInterface.OnClickListener {

    private PaiedOrderDetailActivity activity;

    CallServiceClickListener(PaiedOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The clicked button index is ignored, so every button wired to this listener dials.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:4000000000"));
        activity.startActivity(intent);
    }
}
