/*
 * Click handler that dismisses the WelrolioShareDialog it was built with, whichever view was
 * clicked.
 */
package com.welrolio.movies.views;

import android.view.View;

final class ShareDialogDismissClickListener implements View.OnClickListener {
    private WelrolioShareDialog dialog;
    
    ShareDialogDismissClickListener(WelrolioShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
