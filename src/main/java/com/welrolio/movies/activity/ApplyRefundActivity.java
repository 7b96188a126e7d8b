/*
 * Shows an HTML page, passed as a string in the "html" extra, inside a WebView, with a back arrow
 * that acts like the system back key. The page is loaded with a fixed base URL, so its relative
 * links and resources resolve against that host. JavaScript is enabled, and an object is exposed
 * to page scripts under the name "refund".
 */
package com.welrolio.movies.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.welrolio.movies.R;

public class ApplyRefundActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private WebView webView;
	private String html;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.apply_refund_back:
			this.onBackPressed();
			break;
		default:
			break;
		}
	}

	ProgressBar progressBar;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_refund);

		Intent intent = this.getIntent();
		if (intent != null) {
			html = intent.getStringExtra("html");
		}

		backButton = (ImageView) this.findViewById(R.id.apply_refund_back);
		webView = (WebView) this.findViewById(R.id.apply_refund_webview);
		progressBar = (ProgressBar) this.findViewById(R.id.apply_refund_progress);
		backButton.setOnClickListener(this);
		AlertWebChromeClient mWebChromeClient = new AlertWebChromeClient();
		webView.setWebChromeClient(mWebChromeClient);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		// The web view client gets this activity, so page navigation handling can act on the
		// screen.
		webView.setWebViewClient(new ApplyRefundWebViewClient(this));
		webView.addJavascriptInterface(new EmptyJavascriptInterface(), "refund");
		webView.loadDataWithBaseURL("http://api.movies.example/index.php/", html, "text/html", "utf-8", null);
	}
}
