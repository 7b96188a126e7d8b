/*
 * Shows an HTML page passed in the "html" extra inside a WebView that has JavaScript enabled and
 * accepts cookies. While the screen is in the foreground, a wake lock keeps it from sleeping. Page
 * navigation is handled by SelfTestWebViewClient and the back button by SelfTestBackClickListener.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;

public class SelfTestCouponsWapActivity extends BaseActivity {

	private PowerManager.WakeLock wakeLock;
	WebView webView;
	ProgressBar progressBar;
	String sourceUrl;
	String html;
	
	Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wap);
		progressBar = (ProgressBar)findViewById(R.id.ui_progress_bar);
		webView = (WebView)findViewById(R.id.ui_base_web_view);
		AlertWebChromeClient webChromeClient = new AlertWebChromeClient();
		webChromeClient.onRequestFocus(webView);
		webView.setWebChromeClient(webChromeClient);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		webView.requestFocus();
		// Page scripts can reach this object under the name exitArd.
		webView.addJavascriptInterface(new EmptyJavascriptInterface(), "exitArd");
		webView.setWebViewClient(new SelfTestWebViewClient(this));
		html = getIntent().getStringExtra("html");
		CookieManager cookieManager = CookieManager.getInstance();
		LogUtils.logInfo("SelfTestCouponsWapActivity是否支持cookie:"+cookieManager.acceptCookie());
		cookieManager.setAcceptCookie(true);
		// The HTML is loaded against a fixed base address, so its relative links and cookies
		// resolve there.
		webView.loadDataWithBaseURL("http://api.movie.example/index.php/",html,"text/html","utf-8", null);
		findViewById(R.id.ui_head_ivbtn_back).setOnClickListener(new SelfTestBackClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (wakeLock != null) {
			wakeLock.release();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A new dim-screen wake lock is taken on each resume and released in onPause;
		// ON_AFTER_RELEASE lets the screen stay on briefly after release.
		wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "SelfTestCouponsWapActivity");
		wakeLock.acquire();
	}
	
	
}
