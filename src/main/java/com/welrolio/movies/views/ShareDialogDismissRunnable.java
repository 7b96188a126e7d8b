/*
 * Posted task that dismisses the WelrolioShareDialog it holds when the queue runs it.
 */
package com.welrolio.movies.views;

final class ShareDialogDismissRunnable implements Runnable {
    private WelrolioShareDialog dialog;
    
    ShareDialogDismissRunnable(WelrolioShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
