/*
 * Posted task that dismisses a WelrolioNoticeDialogExt. Any Exception thrown by the dismissal is
 * caught and dropped.
 */
package com.welrolio.movies.views;

final class NoticeDialogDismissRunnable implements Runnable {
    private WelrolioNoticeDialogExt dialog;
    
    NoticeDialogDismissRunnable(WelrolioNoticeDialogExt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            this.dialog.dismiss();
        } catch (Exception ignore) {
        }
    }
}
