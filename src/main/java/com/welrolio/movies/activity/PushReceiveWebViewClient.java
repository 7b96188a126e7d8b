/*
 * Keeps navigation inside the push message WebView and shows the activity's progress bar from the
 * start of each page load until that page finishes.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PushReceiveWebViewClient extends WebViewClient {
	private PushReceiveActivity activity;
	
	PushReceiveWebViewClient(PushReceiveActivity activity) {
        this.activity = activity;
    }
	
	@Override  
    public void onPageFinished(WebView view, String url) {  
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }  

    @Override  
    public void onPageStarted(WebView view, String url, Bitmap favicon) {  
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }  
	  
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the URL was handled here. Loading it into the same view
        // keeps links from leaving for an external browser.
        view.loadUrl(url);
        return true;
    }
}
