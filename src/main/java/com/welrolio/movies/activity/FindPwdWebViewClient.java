/*
 * WebView client for the find-password page. Every link loads in the same WebView, and a finished
 * page hides the progress view and reveals the WebView. Any load error empties the page container
 * and shows a network-failure toast.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welrolio.movies.R;

final class FindPwdWebViewClient extends WebViewClient {
	private FindPwdActivity activity;

	FindPwdWebViewClient(FindPwdActivity findPwdActivity) {
		this.activity = findPwdActivity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBarView.setVisibility(View.GONE);
		activity.webView.setVisibility(View.VISIBLE);
	}

	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		RelativeLayout relativeLayout = (RelativeLayout) activity
				.findViewById(R.id.webview_content);
		// Every child of the container is removed, so nothing is left there after an error.
		relativeLayout.removeAllViews();
		Toast.makeText(activity.getApplicationContext(), "连接失败，请检查网络设置！",
				Toast.LENGTH_SHORT).show();
	}

}
