/*
 * Dialog button listener that ignores the click, for buttons that need a listener but no action.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
