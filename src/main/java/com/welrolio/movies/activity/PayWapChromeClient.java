package com.welrolio.movies.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PayWapChromeClient extends WebChromeClient {

    private PayWapActivity mActivityWR;

    PayWapChromeClient(PayWapActivity activity) {
        mActivityWR = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Below 100 it is shown again if needed, so the next page load
        // brings it back.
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
