/*
 * Lets the user edit share text from the intent's "text" extra and posts it with the matching
 * weibo SDK. onCreate attaches ShareEditTextWatcher before filling the editor, and the send and
 * cancel buttons get listeners built around this activity. submit posts whatever shareText holds
 * when it runs, with a callback object given this activity.
 */
package com.welrolio.movies.views;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.welrolio.movies.R;
import com.welrolio.movies.utils.AccessTokenKeeper;

/**
 * 分享编辑页：编辑要发的微博（最多 140 字，超出时截短正文、保留链接），发到新浪微博，
 * 或 "type" 为 "tencent" 时发到腾讯微博
 */
public class ShareEditActivity extends Activity {

	EditText inputView;
	TextView countView;
	String shareText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_edit);
		inputView = (EditText) findViewById(R.id.share_edit_input);
		countView = (TextView) findViewById(R.id.share_edit_count);
		shareText = getIntent().getStringExtra("text");
		// Added before setText, so the watcher also sees the initial text.
		inputView.addTextChangedListener(new ShareEditTextWatcher(this));
		inputView.setText(shareText);
		findViewById(R.id.share_edit_send).setOnClickListener(new ShareEditSendClickListener(this));
		findViewById(R.id.share_edit_cancel).setOnClickListener(new ShareEditSubmitListener(this));
	}

	final void submit() {
		// Calling equals on the constant means a missing "type" goes to Sina Weibo.
		if ("tencent".equals(getIntent().getStringExtra("type"))) {
			// The Tencent token is read from shared persistence under "ACCESS_TOKEN".
			new WeiboAPI(new AccountModel(Util.getSharePersistent(this, "ACCESS_TOKEN"))).addWeibo(this, shareText,
					"json", 0d, 0d, 0, 0, new ShareEditHttpCallback(this), null, 4);
		} else {
			new StatusesAPI(AccessTokenKeeper.readSinaAccessToken(this)).update(shareText, null, null,
					new ShareEditRequestListener(this));
		}
	}
}
