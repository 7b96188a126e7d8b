/*
 * Click handler that prints a fixed line to standard output and then dismisses the
 * WelrolioShareDialogExt it holds.
 */
package com.welrolio.movies.views;

import android.view.View;

final class ShareDialogExtLoggingDismissListener implements View.OnClickListener {
    private WelrolioShareDialogExt dialog;
    
    ShareDialogExtLoggingDismissListener(WelrolioShareDialogExt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        System.out.println("hahahaha");
        this.dialog.dismiss();
    }
}
