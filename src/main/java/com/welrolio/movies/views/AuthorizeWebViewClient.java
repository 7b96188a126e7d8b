/*
 * Watches the Authorize screen's web view for a url containing access_token and passes it to
 * handleAccessToken, but only while the screen's tokenReceived flag is false. Page start and page
 * finish also cancel the progress dialog if it is showing. shouldOverrideUrlLoading returns false,
 * so the web view still loads every url itself.
 */
package com.welrolio.movies.views;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AuthorizeWebViewClient extends WebViewClient {
    private Authorize authorize;
    
    AuthorizeWebViewClient(Authorize authorize) {
        this.authorize = authorize;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // URLs carrying the access token are not written to the log
        Log.d("backurl", "page finished:" + (url.indexOf("access_token") != -1 ? "[access_token hidden]" : url));
        // The same url can arrive through start, finish and override. The tokenReceived check
        // stops repeat handling once that flag is set.
        if (url.indexOf("access_token") != -1 && !authorize.tokenReceived) {
        	authorize.handleAccessToken(url);
        }
        if (authorize.progressDialog != null && authorize.progressDialog.isShowing()) {
        	authorize.progressDialog.cancel();
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("backurl", "page start:" + (url.indexOf("access_token") != -1 ? "[access_token hidden]" : url));
        if (url.indexOf("access_token") != -1 && !authorize.tokenReceived) {
        	authorize.handleAccessToken(url);
        }
        if (authorize.progressDialog != null && authorize.progressDialog.isShowing()) {
        	authorize.progressDialog.cancel();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.indexOf("access_token") != -1 && !authorize.tokenReceived) {
        	authorize.handleAccessToken(url);
        }
        return false;
    }
}
