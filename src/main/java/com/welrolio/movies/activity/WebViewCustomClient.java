/*
 * Keeps every link inside the same WebView and ties the activity's progressBar to page loading.
 * The bar becomes visible when a page starts and is hidden when it finishes. Errors are passed to
 * the default WebViewClient handling unchanged.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewCustomClient extends WebViewClient
{

	private WebViewActivity activity;

	private WebViewCustomClient(WebViewActivity webviewactivity)
	{
		activity = webviewactivity;
	}

	/**
	 * The byte argument is ignored, and only the activity is passed on.
	 */
	WebViewCustomClient(WebViewActivity webviewactivity, byte marker)
	{
		this(webviewactivity);
	}

	public final void onPageFinished(WebView webview, String s)
	{
		super.onPageFinished(webview, s);
		activity.progressBar.setVisibility(View.GONE);
	}

	public final void onPageStarted(WebView webview, String s, Bitmap bitmap)
	{
		super.onPageStarted(webview, s, bitmap);
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(webview, errorCode, description, failingUrl);
	}

	/**
	 * Loading the URL here and returning true tells the WebView the host handled it, so navigation
	 * stays in this view instead of opening another app.
	 */
	public final boolean shouldOverrideUrlLoading(WebView webview, String s)
	{
		webview.loadUrl(s);
		return true;
	}
}
