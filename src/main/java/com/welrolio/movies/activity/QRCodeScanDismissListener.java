package com.welrolio.movies.activity;

import android.view.View;

final class QRCodeScanDismissListener implements View.OnClickListener {

    private QRCodeScanActivity mActivityWR;

    QRCodeScanDismissListener(QRCodeScanActivity activity) {
        mActivityWR = activity;
    }

    @Override
    public final void onClick(View v) {
        // Closing the non-URL dialog restarts the camera preview so scanning continues.
        mActivityWR.nonUrlDialog.dismiss();
        mActivityWR.restartPreview();
    }
}
