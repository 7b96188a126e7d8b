/*
 * Posted task that lets touches outside the WelrolioShareDialog cancel it from the moment the task
 * runs.
 */
package com.welrolio.movies.views;

final class ShareDialogCancelOnTouchRunnable implements Runnable {
    private WelrolioShareDialog dialog;
    
    ShareDialogCancelOnTouchRunnable(WelrolioShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.setCanceledOnTouchOutside(true);
    }
}
