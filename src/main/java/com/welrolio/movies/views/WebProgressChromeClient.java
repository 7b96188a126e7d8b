/*
 * Chrome client that, after the base handling, logs each page-load progress value from a web view
 * at debug level.
 */
package com.welrolio.movies.views;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebProgressChromeClient extends WebChromeClient {
    @Override
    public final void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        Log.d("newProgress", progress + "..");
    }
}
