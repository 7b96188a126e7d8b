/*
 * Drives the loading UI of the coupon help page from WebView callbacks. The progress bar shows
 * when a page starts and hides when it finishes. A load error hides the web view and shows the
 * retry layout instead. Each step also writes a log line.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnodex.utils.LogUtils;

final class CouponHelpWebViewClient extends WebViewClient {
    private CouponHelpActivity activity;

    CouponHelpWebViewClient(CouponHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
        LogUtils.logInfo("CouponStart");
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This also runs after an error, where the bar is already hidden.
        activity.progressBar.setVisibility(View.GONE);
        LogUtils.logInfo("CouponFinish");
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.retryLayout.setVisibility(View.VISIBLE);
        // Nothing in this class makes the WebView visible again once it has been hidden here.
        view.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        LogUtils.logInfo("CouponError");
    }
}
