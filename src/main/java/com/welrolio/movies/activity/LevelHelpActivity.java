/*
 * Shows the membership upgrade rules page in a WebView, loading a help URL passed through
 * AppService.toServer. A loading indicator is shown while the page loads, and
 * LevelHelpWebViewClient is given this activity. The back button finishes the activity, and
 * tapping the retry layout hides it and reloads the same URL. Page start and end are reported
 * under the name "LevelHelp".
 */
package com.welrolio.movies.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.core.AppService;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;

/**
 * 会员升级规则页面
 */
public class LevelHelpActivity extends BaseActivity implements OnClickListener {
	private TextView titleView;
	private ImageView backButton;
	private WebView webView;
	ProgressBarView progressBar;
	RelativeLayout retryLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_help_layout);
		titleView = (TextView) findViewById(R.id.head_title);
		backButton = (ImageView) findViewById(R.id.head_back);
		webView = (WebView) findViewById(R.id.w_vew);
		progressBar = (ProgressBarView) findViewById(R.id.progress_bar);
		retryLayout = (RelativeLayout) findViewById(R.id.rl_retry_layout);

		titleView.setText("升级规则");
		titleView.setTextColor(getResources().getColor(R.color.title_bgcolor));
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.btn_back);
		// Taps on the progress bar do nothing; retrying is handled by retryLayout instead.
		progressBar.setClickListener(null);
		progressBar.showLoading(getString(R.string.loading_dialog_data));

		backButton.setOnClickListener(this);
		retryLayout.setOnClickListener(this);

		webView.loadUrl(AppService.toServer("http://go3.client.example/help/levelHelp.html"));
		webView.setVisibility(View.VISIBLE);
		webView.setWebViewClient(new LevelHelpWebViewClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
		// Retry hides the retry layout and clears what the WebView showed before requesting the
		// same URL again.
		case R.id.rl_retry_layout:
			retryLayout.setVisibility(View.GONE);
			webView.clearView();
			webView.loadUrl(AppService.toServer("http://go3.client.example/help/levelHelp.html"));
			webView.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// This name must match the one passed to onPageStart so the two calls pair up.
		RecordUtils.onPageEnd("LevelHelp");
	}

	@Override
	public void onResume() {
		super.onResume();
		RecordUtils.onPageStart("LevelHelp");
	}
}
