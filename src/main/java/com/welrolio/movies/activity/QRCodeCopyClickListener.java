/*
 * Copy button in the dialog shown for a non-URL scan result: it closes that dialog, restarts the
 * preview, puts the scanned text on the clipboard and shows the copied message.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

final class QRCodeCopyClickListener implements View.OnClickListener {

    private QRCodeScanActivity activity;

    QRCodeCopyClickListener(QRCodeScanActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses the older android.text.ClipboardManager, hence the deprecation suppression.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onClick(View v) {
        activity.nonUrlDialog.dismiss();
        activity.restartPreview();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setText(activity.scanResult);
        ShowMessage.show(activity, activity.getString(R.string.copied));
    }
}
