/*
 * Tracks page loading for the level help activity's web view: a start shows the progress bar, a
 * finish hides it, and an error hides both the bar and the web view and shows the retry layout.
 * Each step also writes an info log.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnodex.utils.LogUtils;

/**
 * 等级说明页面监听类
 * 
 *
 */
final class LevelHelpWebViewClient extends WebViewClient {

	private LevelHelpActivity activity;

	/**
	 * 构造函数，传入LevelHelpActivity实例
	 * 
	 * @param activity
	 */
	LevelHelpWebViewClient(LevelHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
		LogUtils.logInfo("CouponFinish");
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressBar.setVisibility(View.VISIBLE);
		LogUtils.logInfo("CouponStart");
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.retryLayout.setVisibility(View.VISIBLE);
		// The retry path must make the web view visible again and hide retryLayout, since nothing
		// here does.
		view.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.GONE);
		LogUtils.logInfo("CouponError");
	}

}
