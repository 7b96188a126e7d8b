/*
 * Click handler that dismisses the WelrolioShareDialogExt it was built with, regardless of which
 * view was clicked.
 */
package com.welrolio.movies.views;

import android.view.View;

final class ShareDialogExtDismissListener implements View.OnClickListener {
    private WelrolioShareDialogExt dialog;
    
    ShareDialogExtDismissListener(WelrolioShareDialogExt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
