/*
 * Shows a static "about" page by loading a server help page into a WebView, below a title bar with
 * back and reload controls. The reload image starts hidden but still has a click handler. Both it
 * and the error layout load about:blank and then reload the same URL. The back image and the home
 * menu item finish the activity.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.core.AppService;

public class GroupIntroductActivity extends BaseActivity implements
		OnClickListener {

	private TextView titleView;
	private ImageView backImage;
	private ImageView reloadImage;
	private Context context;
	ProgressBar progressBar;
	RelativeLayout errorLayout;

	private WebView webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.group_introduct);
		context = this;

		titleView = (TextView) findViewById(R.id.head_title);
		backImage = (ImageView) findViewById(R.id.back_img);
		reloadImage = (ImageView) findViewById(R.id.reload);

		findViewById(R.id.back_btn_layout);

		webView = (WebView) findViewById(R.id.group_about_webView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		errorLayout = (RelativeLayout) findViewById(R.id.error_layout);

		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		// The help page address goes through AppService.toServer before it is loaded; the same
		// call is repeated on every reload.
		String url = AppService.toServer("http://api.movies.example/help/movie_about.html");

		webView.loadUrl(url);
		webView.setWebViewClient(new GroupIntroWebViewClient(this));

		titleView.setText("关于示例电影");
		titleView.setTextColor(context.getResources().getColor(R.color.top_text_color));
		backImage.setImageResource(R.drawable.back_top_selector);
		backImage.setVisibility(View.VISIBLE);
		// The reload control is hidden here, so at first only the error layout can start a reload.
		reloadImage.setVisibility(View.GONE);
		reloadImage.setBackgroundResource(R.drawable.btn_top_refresh_selector);

		backImage.setOnClickListener(this);
		reloadImage.setOnClickListener(this);
		errorLayout.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_img:
				finish();
				break;

			case R.id.error_layout:
				errorLayout.setVisibility(View.GONE);
				// Loading about:blank first replaces whatever the WebView was showing before the
				// help page is requested again.
				webView.loadUrl("about:blank");
				webView
						.loadUrl(AppService.toServer("http://api.movies.example/help/movie_about.html"));
				webView.setVisibility(View.VISIBLE);
				break;
			case R.id.reload:
				errorLayout.setVisibility(View.GONE);
				webView.loadUrl("about:blank");
				webView
						.loadUrl(AppService.toServer("http://api.movies.example/help/movie_about.html"));
				webView.setVisibility(View.VISIBLE);
				break;
		}
	}

	
	

}
