/*
 * Drives the help page WebView's loading UI. The progress bar is shown when a page starts and
 * hidden when it finishes. On a load error, the WebView is hidden and the activity's help layout
 * is shown in its place. Each of these events is also logged at debug level.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnodex.utils.LogUtils;

final class QRCodeHelperWebViewClient extends WebViewClient {

    private QRCodeHelperActivity activity;

    QRCodeHelperWebViewClient(QRCodeHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
        LogUtils.logDebug("Coupon:Finish");
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
        LogUtils.logDebug("Coupon:Start");
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
                                      String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // The error swaps the page for helpLayout, and nothing in this class makes the WebView
        // visible again.
        activity.helpLayout.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        LogUtils.logDebug("Coupon:Error");
    }
}
