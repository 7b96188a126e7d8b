/*
 * Shows and changes the user's Sina Weibo and Tencent Weibo sharing bindings. onCreate prepares
 * the Sina WeiboAuth and attaches bind and unbind listeners to both providers' rows. onResume
 * refreshes both status labels from the stored tokens, so a binding made or removed while away
 * shows on return. authorizeSina creates the SsoHandler that onActivityResult forwards results to,
 * so only results that arrive after that call are handled. authorizeTencent registers its listener
 * before starting authorization.
 */
package com.welrolio.movies.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.utils.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ShareConfigActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleText;
	Context context = null;
	WeiboAuth weiboAuth;
	SsoHandler ssoHandler;
	Handler handler = new ShareConfigHandler(this);
	String tencentAccessToken;
	Oauth2AccessToken sinaAccessToken;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.share_config);
		context = this;
		weiboAuth = new WeiboAuth(this, "YOUR_SINA_APP_KEY", "http://m.movies.example",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		titleText = (TextView)findViewById(R.id.head_title_mid);
		backButton = (ImageView)findViewById(R.id.head_title_back);
		findViewById(R.id.head_title_re);
		findViewById(R.id.tv_mainpageShow);
		titleText.setText(getString(R.string.share_config));
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.back_ordinary);
		backButton.setOnClickListener(this);
		// Read here and again on every resume through updateSinaBinding.
		sinaAccessToken = AccessTokenKeeper.readSinaAccessToken(context);
        
		findViewById(R.id.layout_unbind_sina).setOnClickListener( new ShareUnbindClickListener( this ) );
        findViewById(R.id.layout_bind_sina).setOnClickListener( new ShareBindClickListener( this ));
        findViewById(R.id.layout_unbind_tx_wb).setOnClickListener( new ShareUnbindClickListener( this ) );
        findViewById(R.id.layout_bind_tx_wb).setOnClickListener( new ShareBindClickListener( this ));
	}
	
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.head_title_back:
			finish();
			break;
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
        // The handler is null until authorizeSina has run, and until then results are not
        // forwarded.
        if (ssoHandler != null) {
        	ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
	}
	
	public void onResume() {
		super.onResume();
		updateSinaBinding();
        updateTencentBinding();
	}
    
   final void updateSinaBinding() {
	   sinaAccessToken = AccessTokenKeeper.readSinaAccessToken(context);
       // Bound means a stored token with non-empty text. The label falls back to a fixed bound
       // text when the session name is empty or the literal string "null". The hint line is the
       // same in both branches.
       if (sinaAccessToken != null && !TextUtils.isEmpty(sinaAccessToken.getToken())) {
            String bindName = mSession.getSinaUserName();
            if (TextUtils.isEmpty(bindName) || "null".equals(bindName)) {
                bindName = "已绑定";
            }
            ((TextView) findViewById(R.id.bind_status_sina)).setText("" + bindName);
            ((TextView) findViewById(R.id.unbind_share_sina)).setText(getString(R.string.share_sina_hint));
        } else {
            ((TextView) findViewById(R.id.bind_status_sina)).setText(getString(R.string.share_set_bind));
            ((TextView) findViewById(R.id.unbind_share_sina)).setText(getString(R.string.share_sina_hint));
        }
    }


    final void updateTencentBinding() {
        tencentAccessToken = Util.getSharePersistent(context, "ACCESS_TOKEN");
        // Tencent state comes from shared persistent values: a non-empty ACCESS_TOKEN means bound,
        // and NICK supplies the label.
        if (tencentAccessToken != null && !"".equals(tencentAccessToken)) {
            String bindName = Util.getSharePersistent(context, "NICK");
            if (TextUtils.isEmpty(bindName) || "null".equals(bindName)) {
                bindName = "已绑定";
            }
            try {
                // The nickname is URL-decoded as UTF-8, so "a%20b" becomes "a b"; if decoding
                // fails, the raw value is kept.
                bindName = URLDecoder.decode(bindName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ((TextView) findViewById(R.id.bind_status_tx_wb)).setText("" + bindName);
            ((TextView) findViewById(R.id.unbind_share_tx_wb)).setText(getString(R.string.share_tencent_hint));
        } else {
            ((TextView) findViewById(R.id.bind_status_tx_wb)).setText(getString(R.string.share_set_bind));
            ((TextView) findViewById(R.id.unbind_share_tx_wb)).setText(getString(R.string.share_tencent_hint));
        }
    }

    /** 新浪微博 SSO 授权 */
    final void authorizeSina() {
        // Kept in a field because onActivityResult must pass the SSO result to this same handler.
        ssoHandler = new SsoHandler((Activity) context, weiboAuth);
        ssoHandler.authorize(new ShareConfigSinaAuthListener(this));
    }

    /** 腾讯微博授权 */
    final void authorizeTencent(String appSecret) {
        // Registration supplies the listener first, and auth then starts the flow.
        AuthHelper.register(this, 0L, appSecret, new ShareConfigTencentAuthListener(this));
        AuthHelper.auth(this, "");
    }
	
}
