/*
 * Activity with no layout of its own that obtains a Tencent Weibo access token when none is
 * stored, then forwards to ShareEditActivity and relays its result. A stored token skips straight
 * to the editor; otherwise AuthHelper reports back through onAuthPassed or onAuthFail. The editor
 * receives every extra this activity was started with plus a type marker, and this activity
 * finishes as soon as the editor returns.
 */
package com.melnodex.widget.shareWidget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melnodex.utils.ShowMessage;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.welrolio.movies.views.ShareEditActivity;

/**
 * 分享到腾讯微博：没有授权时先授权并保存令牌，再打开编辑页（带上"text"、"picUrl"），编辑页的结果码原样交回。
 */
public class ShareToTenXunWeibo extends Activity implements OnAuthListener {

	private static final int REQUEST_EDIT = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (TextUtils.isEmpty(Util.getSharePersistent(this, "ACCESS_TOKEN"))) {
			AuthHelper.register(this, 0L, "", this);
			AuthHelper.auth(this, "");
		} else {
			openEditor();
		}
	}

	private void openEditor() {
		Intent intent = new Intent(this, ShareEditActivity.class);
		// Copying the starting intent's extras passes the share text and picture through
		// unchanged.
		intent.putExtras(getIntent());
		intent.putExtra("type", "tencent");
		startActivityForResult(intent, REQUEST_EDIT);
	}

	@Override
	public void onAuthPassed(String name, String accessToken) {
		// The token is saved before the editor opens, so later launches skip authorisation.
		Util.saveSharePersistent(this, "ACCESS_TOKEN", accessToken);
		Util.saveSharePersistent(this, "NICK", name);
		openEditor();
	}

	@Override
	public void onAuthFail(int result, String error) {
		ShowMessage.show(this, "授权失败");
		// Finishing without setResult leaves the caller with the default canceled result.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_EDIT) {
			// Only the result code is relayed; any data the editor returned is dropped.
			setResult(resultCode);
			finish();
		}
	}
}
