/*
 * Click handler that closes the QR code scan screen by finishing its activity.
 */
package com.welrolio.movies.activity;

import android.view.View;

final class QRCodeFinishListener implements View.OnClickListener {

    private QRCodeScanActivity activity;

    QRCodeFinishListener(QRCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
