package com.welrolio.movies.activity;

import android.view.View;

final class QRCodeDialogDismissListener implements View.OnClickListener {

    private QRCodeScanActivity mActivityWR;

    QRCodeDialogDismissListener(QRCodeScanActivity activity) {
        mActivityWR = activity;
    }

    @Override
    public final void onClick(View v) {
        // Dismissing the URL dialog without opening the link resumes scanning.
        mActivityWR.urlDialog.dismiss();
        mActivityWR.restartPreview();
    }
}
