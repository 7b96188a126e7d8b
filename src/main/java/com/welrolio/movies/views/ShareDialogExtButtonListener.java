/*
 * Click handler that dismisses the WelrolioShareDialogExt it holds, whichever view was clicked.
 */
package com.welrolio.movies.views;

import android.view.View;

final class ShareDialogExtButtonListener implements View.OnClickListener {
    private WelrolioShareDialogExt dialog;
    
    ShareDialogExtButtonListener(WelrolioShareDialogExt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
