/*
 * Displays a promotional page in a WebView. The page is either fetched from the "banner_url" extra
 * or, when the "type" extra is 1, rendered from HTML in the "content" extra. It offers sharing
 * through a share panel and reacts to results of screens launched for a result. Request codes 1
 * and 2 open the ticket or coupon list once the session has a user, and 3 asks the server for
 * activities HTML. Through ApiRequestListener, that HTML arrives in onSuccess and is loaded into
 * the same WebView.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.ActivitesHtml;
import com.welrolio.movies.utils.ShareWidgetUtils;
import com.welrolio.movies.utils.Tools;

public class BannerWebviewActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {
	/**
	 * Used when the intent carries no usable "banner_url".
	 */
	private String bannerUrl = "http://www.movies.example";
	/**
	 * This default is only stored; only a title passed in the intent is written to the title view.
	 */
	private String title = "乐购";
	private WebView webView;
	private TextView titleView = null;
	View loadingView = null;
	private Intent intent;
	private ImageView backButton;
	Context context;
	private LinearLayout shareLayout;
	private int type;
	private String content;

	ProgressBar progressBar;

	// 分享
	public final void share(String titleStr, String desc, String url) {
		// A null or empty title becomes empty, so the shared text never contains the word null.
		if (TextUtils.isEmpty(titleStr)) {
			titleStr = "";
		}
		// For example, titleStr "A" and desc "B" give "#乐购网#今日团购:A B".
		String content = "#乐购网#今日团购:" + titleStr + " " + desc;
		new ShareWidgetUtils(BannerWebviewActivity.this, shareLayout).openShare(titleStr, content, url, desc, "html5_banner_webview_share");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the request code picks what happens; resultCode and data are ignored.
		Intent intent = new Intent();
		switch (requestCode) {
		case 1:
			// The list opens only if the session now holds a non-empty user ID.
			if (!TextUtils.isEmpty(mSession.getUserId())) {
				intent.setClass(context, TicketListActivity.class);
				this.startActivity(intent);
			}
			break;

		case 2:
			if (!TextUtils.isEmpty(mSession.getUserId())) {
				intent.setClass(context, CouponListActivity.class);
				this.startActivity(intent);
			}
			break;
		case 3:
			// The reply comes back through onSuccess or onError with the WELROLIO_ACTIVITIES_JSON
			// action.
			AppApi.getActivities(context, this, mSession.getCityId());
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.button_refresh:
			// Reloads the URL page even when the screen was showing inline HTML.
			webView.loadUrl(bannerUrl);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_movie_banner_webview);
		webView = (WebView) findViewById(R.id.webview);
		titleView = (TextView) findViewById(R.id.title_head_tv);
		backButton = (ImageView) findViewById(R.id.back_btn);
		progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
		
		loadingView = findViewById(R.id.text_loading_progress);

		intent = getIntent();
		if (!Tools.isNull(intent.getStringExtra("banner_url"))) {
			bannerUrl = intent.getStringExtra("banner_url");
		}

		if (!Tools.isNull(intent.getStringExtra("title"))) {
			title = intent.getStringExtra("title");
			titleView.setText(title);
		}

		// The default of 0 means the page is loaded from bannerUrl.
		type = intent.getIntExtra("type", 0);
		content = intent.getStringExtra("content");
		intent.getStringExtra("interfaceUrl");
		// The refresh button starts hidden, so its listener below only fires if the button is
		// shown again.
		findViewById(R.id.button_refresh).setVisibility(View.GONE);
		

		findViewById(R.id.button_refresh).setOnClickListener(this);
		shareLayout = (LinearLayout) findViewById(R.id.layout_share);
		backButton.setOnClickListener(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDownloadListener(new BannerDownloadListener(this));
		// With type 1, the content string is rendered against the fixed base URL; any other type
		// loads bannerUrl.
		if (type == 1) {
			webView.loadDataWithBaseURL("http://api.movies.example/index.php/", content, "text/html", "utf-8", null);
		} else {
			webView.loadUrl(bannerUrl);
		}
		// This local intent shadows the intent field; it targets the login screen and is handed to
		// the web view client.
		Intent intent = new Intent(this, LoginActivity.class);
		webView.setWebViewClient(new BannerWebViewClient(this, intent));

	}

	@Override
	public void onError(Action action, Object obj) {
		switch (action) {
		case WELROLIO_ACTIVITIES_JSON:
			// A toast appears only for a server error message with text; other failure objects are
			// ignored.
			if(obj instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage)obj;
				if (!TextUtils.isEmpty(errorMessage.getMessage())) {
					ShowMessage.showToast(context, errorMessage.getMessage());
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(Action action, Object obj) {
		switch (action) {
		case WELROLIO_ACTIVITIES_JSON:
			if(obj instanceof ActivitesHtml) {
				ActivitesHtml activitesHtml = (ActivitesHtml)obj;
				// Empty HTML leaves the current page in place.
				if(!TextUtils.isEmpty(activitesHtml.getHtmlinfo())) {
					webView.loadDataWithBaseURL("http://api.movies.example/index.php/", activitesHtml.getHtmlinfo(), "text/html", "utf-8", null);
				}
			}
			break;
		default:
			break;
		}
	}
}
