/*
 * Keeps the self-test page's progress bar in step with page loads: it is shown when each page
 * starts and hidden when each page finishes.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the progress bar while a self-test page loads and keeps its links inside the view.
 */
final class SelfTestWebViewClient extends WebViewClient {

    private SelfTestCouponsWapActivity activity;

    SelfTestWebViewClient(SelfTestCouponsWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the load was handled here, so the page opens through
        // this loadUrl call instead of the system's default handling.
        view.loadUrl(url);
        return true;
    }
}
