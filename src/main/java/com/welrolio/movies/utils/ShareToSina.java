/*
 * Works as a go-between Activity. It reuses a stored Weibo token while still valid, or else runs
 * SSO authorization and saves the new token through AccessTokenKeeper. In both cases it then
 * starts ShareEditActivity with its own extras plus type "sina".
 */
package com.welrolio.movies.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnodex.utils.ShowMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.welrolio.movies.views.ShareEditActivity;

/**
 * 分享到新浪微博：没有有效授权时先做 SSO 授权，再打开编辑页（带上 "text"、"picUrl"）。
 * 编辑页的结果码（200001 成功，200002 失败，200003 取消）原样交回
 */
public class ShareToSina extends Activity implements WeiboAuthListener {

	private SsoHandler ssoHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Oauth2AccessToken token = AccessTokenKeeper.readSinaAccessToken(this);
		if (token != null && token.isSessionValid()) {
			openEditor();
		} else {
			ssoHandler = new SsoHandler(this, new WeiboAuth(this, "YOUR_SINA_APP_KEY", "http://m.movies.example", "email"));
			ssoHandler.authorize(this);
		}
	}

	private void openEditor() {
		Intent intent = new Intent(this, ShareEditActivity.class);
		// Copies every extra of the launching intent, such as text and picUrl, to the editor.
		intent.putExtras(getIntent());
		intent.putExtra("type", "sina");
		// Request code 1 is how onActivityResult tells the editor's result apart from the SSO
		// callback.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onComplete(Bundle values) {
		Oauth2AccessToken token = new Oauth2AccessToken(values.getString("access_token"), values.getString("expires_in"));
		token.setUid(values.getString("uid"));
		if (token.isSessionValid()) {
			AccessTokenKeeper.writeSinaAccessToken(this, token);
			openEditor();
		} else {
			// Finishing without setResult returns RESULT_CANCELED to the caller.
			finish();
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		ShowMessage.show(this, "授权异常" + e.getMessage());
		finish();
	}

	@Override
	public void onCancel() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (ssoHandler != null) {
			// The SSO flow answers through onActivityResult, so the result is forwarded here to
			// reach the handler.
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		if (requestCode == 1) {
			setResult(resultCode);
			finish();
		}
	}
}
