/*
 * WebChromeClient whose JavaScript alert handling goes straight to the platform default, so alerts
 * behave as in a plain WebView.
 */
package com.welrolio.movies.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AlertWebChromeClient extends WebChromeClient {
    AlertWebChromeClient() {
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
