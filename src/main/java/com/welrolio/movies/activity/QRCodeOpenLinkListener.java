package com.welrolio.movies.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class QRCodeOpenLinkListener implements View.OnClickListener {

    private QRCodeScanActivity mActivityWR;

    QRCodeOpenLinkListener(QRCodeScanActivity activity) {
        mActivityWR = activity;
    }

    @Override
    public final void onClick(View v) {
        mActivityWR.urlDialog.dismiss();
        mActivityWR.restartPreview();
        // If the scan result cannot be opened, the exception is swallowed and the scanner stays
        // open with the preview running.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mActivityWR.scanResult));
            mActivityWR.startActivity(intent);
            mActivityWR.restartPreview();
            // The scanner closes only after the link has started opening.
            mActivityWR.finish();
        } catch (Exception e) {

        }

    }
}
