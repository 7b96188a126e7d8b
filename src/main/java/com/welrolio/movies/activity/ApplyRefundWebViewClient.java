/*
 * Drives the progress bar of an ApplyRefundActivity from the page-load events of its WebView. It
 * keeps every link inside that same WebView, and it closes the activity as soon as a load of the
 * fixed home address starts.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ApplyRefundWebViewClient extends WebViewClient {
    
    private ApplyRefundActivity activity;

    ApplyRefundWebViewClient(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // This is an exact string match, so the same address with a query or without the trailing
        // slash does not close the activity.
        if (url.equals("http://www.shop.example/")) {
            activity.finish();
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;

    }
    
}
