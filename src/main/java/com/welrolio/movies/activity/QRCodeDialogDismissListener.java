/*
 * Closes the URL scan-result dialog and restarts the preview so scanning can continue.
 */
package com.welrolio.movies.activity;

import android.view.View;

final class QRCodeDialogDismissListener implements View.OnClickListener {

    private QRCodeScanActivity activity;

    QRCodeDialogDismissListener(QRCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.urlDialog.dismiss();
        activity.restartPreview();
    }
}
