/*
 * Cancel button of the logout dialog: it only dismisses the dialog and leaves the session as it
 * is.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;

final class MyAccountLogoutCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
