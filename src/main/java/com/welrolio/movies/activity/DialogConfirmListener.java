package com.welrolio.movies.activity;

import android.content.DialogInterface;

/**
 * Confirm-button listener that asks BindNumNoMoneyActivity to send the code again.
 */
final class DialogConfirmListener implements DialogInterface.OnClickListener {
    private BindNumNoMoneyActivity activity;

    DialogConfirmListener(BindNumNoMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed button index are ignored here.
        this.activity.resendVerCode();
    }
}
