/*
 * Mirrors web page load progress in the activity's progress bar. At 100 the bar is hidden; below
 * that it is shown if needed and set to the current value.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PayWapChromeClient extends WebChromeClient {

    private PayWapActivity activity;

    PayWapChromeClient(PayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // Visibility is checked first, so the bar is not set visible again on every progress
            // tick.
            if (activity.progressBar.getVisibility() != View.VISIBLE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
    }

}
