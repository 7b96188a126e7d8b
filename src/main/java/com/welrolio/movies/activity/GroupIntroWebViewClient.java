/*
 * WebView client that mirrors page loading in the group introduction activity: the progress bar
 * shows while a page loads and hides when it finishes, and a load error replaces the web view with
 * the activity's error layout.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * H5页面监听类
 *
 */
final class GroupIntroWebViewClient extends WebViewClient {

	private GroupIntroductActivity activity;

	/**
	 * 构造函数，传入GroupIntroductActivity实例
	 * 
	 * @param activity
	 */
	GroupIntroWebViewClient(GroupIntroductActivity activity) {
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
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.errorLayout.setVisibility(View.VISIBLE);
		// Nothing here makes the web view visible again or hides the error layout, so any retry
		// has to undo both.
		view.setVisibility(View.GONE);
	}

}
