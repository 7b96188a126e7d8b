/*
 * Closes the dialog shown for a non-URL scan result and restarts the preview so the user can scan
 * again.
 */
package com.welrolio.movies.activity;

import android.view.View;

final class QRCodeScanDismissListener implements View.OnClickListener {

    private QRCodeScanActivity activity;

    QRCodeScanDismissListener(QRCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.nonUrlDialog.dismiss();
        activity.restartPreview();
    }
}
