package com.welrolio.movies.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class QRCodeHelperChromeClient extends WebChromeClient {

    private QRCodeHelperActivity mActivityWR;

    QRCodeHelperChromeClient(QRCodeHelperActivity activity) {
        mActivityWR = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Below 100 it is shown again if needed, so a later load brings
        // it back.
        if (newProgress == 100) {
            mActivityWR.progressBar.setVisibility(View.GONE);
        } else {
            if (mActivityWR.progressBar.getVisibility() != View.VISIBLE) {
                mActivityWR.progressBar.setVisibility(View.VISIBLE);
            }
            mActivityWR.progressBar.setProgress(newProgress);
        }
    }

}
