/*
 * Dialog button handler that retries loading the Authorize screen's url in its web view when the
 * network is available.
 */
package com.welrolio.movies.views;

import android.content.DialogInterface;
import android.os.Message;

import com.tencent.weibo.sdk.android.api.util.Util;

final class AuthorizeRetryClickListener implements DialogInterface.OnClickListener {
    private Authorize authorize;
    
    AuthorizeRetryClickListener(Authorize authorize) {
        this.authorize = authorize;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (Util.isNetworkAvailable(authorize))
        	authorize.webView.loadUrl(authorize.url);
        else {
            // With no network, it posts message 100 to the screen's handler, which shows dialog 4
            // again instead of loading.
            Message msg = Message.obtain();
            msg.what = 100;
            authorize.handler.sendMessage(msg);
        }
    }
}
