/*
 * Ties the goods description WebView to its progress view. A load start shows the progress view
 * with empty text, and a finished page shows the WebView and hides the progress view.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class GoodsDescriptionWebViewClient extends WebViewClient {
	private GoodsDescriptionActivity activity;

	GoodsDescriptionWebViewClient(GoodsDescriptionActivity activity) {
		this.activity = activity;
	}

	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.webView.setVisibility(View.VISIBLE);
		activity.progressBarView.setVisibility(View.GONE);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressBarView.setVisibility(View.VISIBLE);
		activity.progressBarView.showLoading("");
	}

	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// An error only hides the progress view; the WebView's visibility is left as it was.
		activity.progressBarView.setVisibility(View.GONE);
	}
	
}
