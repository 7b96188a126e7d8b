/*
 * Open button in the URL scan-result dialog: it closes the dialog, restarts the preview, tries to
 * open the scanned text with whatever app handles ACTION_VIEW, and then finishes the scan screen.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class QRCodeOpenLinkListener implements View.OnClickListener {

    private QRCodeScanActivity activity;

    QRCodeOpenLinkListener(QRCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.urlDialog.dismiss();
        activity.restartPreview();
        // If no app can open the URI or starting it throws, the exception is swallowed and the
        // scan screen stays open with the preview restarted.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.scanResult));
            activity.startActivity(intent);
            activity.restartPreview();
            activity.finish();
        } catch (Exception e) {

        }

    }
}
