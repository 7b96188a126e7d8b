/*
 * Drives MyBalanceActivity's progress bar from WebView page events: it is shown when a page starts
 * and hidden when the page finishes or fails; a failure also hides the WebView itself.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnodex.utils.LogUtils;

final class MyBalanceWebViewClient extends WebViewClient {
    private MyBalanceActivity activity;

    MyBalanceWebViewClient(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hiding the bar here pairs with showing it in onPageStarted, so it is visible only while
        // a page loads.
        activity.progressBar.setVisibility(View.GONE);
        LogUtils.logInfo("CouponFinish");
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Hiding the WebView keeps a failed page off screen; nothing in this class makes it
        // visible again.
        view.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        // A URL with this prefix closes the activity. Every other URL is
        // loaded into the view below.
        if (url.startsWith("exampleapp://m.shop.example")) {
            activity.finish();
            return true;
        }
        // Returning true after loadUrl keeps navigation inside this WebView instead of handing the
        // URL to another app.
        view.loadUrl(url);
        return true;
    }
}
