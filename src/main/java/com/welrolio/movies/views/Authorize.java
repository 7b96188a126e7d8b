/*
 * Gets a Tencent Weibo OAuth2 access token through a WebView and hands it back to the calling
 * activity. onCreate loads the authorize address only when Util reports a network; otherwise it
 * shows dialog 4, whose retry and close buttons get listeners built around this activity.
 * handleAccessToken turns a redirect address into an OAuthV2 and ends the activity with RESULT_OK.
 */
package com.welrolio.movies.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.tencent.weibo.oauthv2.OAuthV2;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.welrolio.movies.R;

/**
 * 腾讯微博 OAuth2 授权页：WebView 打开授权地址，跳转地址带上 access_token 后，
 * 把 OAuthV2 放进结果的 "oauth" 返回（RESULT_OK）。没有网络时显示对话框 4（重试或关闭）
 */
public class Authorize extends Activity {

	private static final String CLIENT_ID = "YOUR_TENCENT_APP_KEY";

	WebView webView;
	String url = "https://open.t.qq.com/cgi-bin/oauth2/authorize?client_id=" + CLIENT_ID
			+ "&response_type=token&redirect_uri=http://m.movies.example";
	Handler handler = new AuthorizeHandler(this);
	/**
	 * Created only on the network path of onCreate, so it stays null when dialog 4 was shown
	 * instead.
	 */
	ProgressDialog progressDialog;
	/** 只处理第一次带 access_token 的地址 */
	boolean tokenReceived;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authorize);
		findViewById(R.id.authorize_back).setOnClickListener(new AuthorizeFinishClickListener(this));
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AuthorizeWebViewClient(this));
		if (Util.isNetworkAvailable(this)) {
			progressDialog = ProgressDialog.show(this, null, "正在加载");
			webView.loadUrl(url);
		} else {
			showDialog(4);
		}
	}

	/** 地址形如 ...#access_token=..&expires_in=..&openid=.. */
	final void handleAccessToken(String tokenUrl) {
		tokenReceived = true;
		// Turning the fragment into a query lets getQueryParameter read it:
		// ...#access_token=a&expires_in=b becomes ...?access_token=a&expires_in=b. Every '#' in
		// the address is replaced, not only the first.
		Uri uri = Uri.parse(tokenUrl.replace('#', '?'));
		// Only access_token and expires_in are read, and getQueryParameter gives null for a key
		// the address lacks.
		OAuthV2 oauth = new OAuthV2(CLIENT_ID, uri.getQueryParameter("access_token"), uri.getQueryParameter("expires_in"));
		Intent data = new Intent();
		data.putExtra("oauth", oauth);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any other id goes to the platform's default dialog handling.
		if (id != 4) {
			return super.onCreateDialog(id);
		}
		return new AlertDialog.Builder(this).setTitle("提示").setMessage("网络连接不可用")
				.setPositiveButton("重试", new AuthorizeRetryClickListener(this))
				.setNegativeButton("关闭", new AuthorizeCloseClickListener(this)).create();
	}
}
