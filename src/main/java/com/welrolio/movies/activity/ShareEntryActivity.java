/*
 * Shows a share menu for the text and image URL received as the "text" and "picUrl" intent extras.
 * Each platform button starts its share activity with those two extras unchanged. The two WeChat
 * buttons use the same activity and differ only in SceneId: 0 for the chat button and 1 for the
 * Moments button. The system option instead opens an ACTION_SEND chooser that carries only the
 * text, as plain text, and leaves the image URL out.
 */
package com.welrolio.movies.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melnodex.widget.shareWidget.ShareToTenXunWeibo;
import com.welrolio.movies.R;
import com.welrolio.movies.utils.ShareToSina;
import com.welrolio.movies.utils.ShareToWeiXin;

public class ShareEntryActivity extends Activity implements View.OnClickListener {

	
	private TextView sinaButton;  // 新浪微博
	private TextView tencentWeiboButton;  // 腾讯微博
	private TextView weixinButton;        //  微信
	private TextView weixinMomentsButton;  // 微信朋友圈
	private TextView systemShareButton; 
	private String shareText;
	private String picUrl;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_entry);
		
		sinaButton = (TextView)findViewById(R.id.share_to_sina_weibo);
		tencentWeiboButton = (TextView)findViewById(R.id.share_to_tencent_weibo);
		weixinButton = (TextView)findViewById(R.id.share_to_weixin);
		weixinMomentsButton = (TextView)findViewById(R.id.share_to_weixin_moments);
		systemShareButton = (TextView)findViewById(R.id.share_to_system_message);
		
		Intent intent = getIntent();
		// getStringExtra returns null for an absent extra, and that null is passed on to the
		// chosen share activity as is.
		picUrl = intent.getStringExtra("picUrl");
		shareText = intent.getStringExtra("text");
		
		sinaButton.setOnClickListener(this);
		tencentWeiboButton.setOnClickListener(this);
		weixinButton.setOnClickListener(this);
		weixinMomentsButton.setOnClickListener(this);
		systemShareButton.setOnClickListener(this);
	}
	
	public void onClick(View v) {
		int id = v.getId();
		// A fresh Intent is built for each click; an id outside the switch starts nothing.
		Intent intent = new Intent();
		switch (id) {
		case R.id.share_to_sina_weibo:
			intent.setClass(ShareEntryActivity.this, ShareToSina.class);
			intent.putExtra("text", shareText);
			intent.putExtra("picUrl", picUrl);
			startActivity(intent);
			break;
		case R.id.share_to_tencent_weibo:
			intent.setClass(ShareEntryActivity.this, ShareToTenXunWeibo.class);
			intent.putExtra("text", shareText);
			intent.putExtra("picUrl", picUrl);
			startActivity(intent);
			break;
		case R.id.share_to_weixin:
			intent.setClass(ShareEntryActivity.this, ShareToWeiXin.class);
			intent.putExtra("SceneId", 0);
			intent.putExtra("text", shareText);
			intent.putExtra("picUrl", picUrl);
			startActivity(intent);
			break;
		case R.id.share_to_weixin_moments:
			intent.setClass(ShareEntryActivity.this, ShareToWeiXin.class);
			intent.putExtra("SceneId", 1);
			intent.putExtra("text", shareText);
			intent.putExtra("picUrl", picUrl);
			startActivity(intent);
			break;
		case R.id.share_to_system_message:
			// The chooser lists apps that accept plain text. The subject is a fixed string, and
			// only shareText is sent as the body.
			Intent shareIntent =  new Intent(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
			shareIntent.setType("text/plain");
			startActivity(Intent.createChooser(shareIntent, "分享到这里"));
			break;
		}
	}
}
