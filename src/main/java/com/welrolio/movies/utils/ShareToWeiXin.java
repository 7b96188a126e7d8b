/*
 * Shares content to WeChat through the Tencent SDK, then closes. onCreate reads the scene, text,
 * title, web URL and image URL from the launching intent, registers the app, and calls share.
 * share checks that WeChat is installed and, for the timeline scene, that it is new enough.
 * Without an image URL it sends a text message. With one, a worker thread downloads the image into
 * the bitmap field and posts to handler, which sends a webpage message with a thumbnail on the
 * handler's thread and then finishes. onResp shows a toast for a returned error code and finishes.
 */
package com.welrolio.movies.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ShareToWeiXin extends Activity implements IWXAPIEventHandler{
	
	/**
	 * 分享成功的消息
	 */
	public static final int SHARE_WX_SUCCESS = 300001;
	/**
	 * 分享失败的消息
	 */
	public static final int SHARE_WX_FAIL = 300002;
	/**
	 * 分享取消收到的消息
	 */
	public static final int SHARE_WX_CANCEL = 300003;
	
	/**
	 * Thumbnail width in pixels passed to createScaledBitmap in sharePicUrl; THUMB_HSIZE below is
	 * the matching height.
	 */
	private static final int THUMB_WSIZE = 143;
	
	private static final int THUMB_HSIZE = 91;
	
	/**
	 * Target scene from the SceneId extra, 0 when the extra is absent; compared with
	 * WXSceneTimeline in share and copied into each request.
	 */
	private int mWxSceneId;
	
	private Context mContext;
	
	private  String mShareContent;
	
	/**
	 * Null or empty selects the text share; otherwise the image is downloaded and a webpage
	 * message is sent.
	 */
	private String mShareImageUrl;
	
	private String mShareTitle;
	
	private String mShareWebUrl;
	
	/**
	 * Lowest value of getWXAppSupportAPI for which share allows the timeline scene.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001; 
	
	private IWXAPI mApi;
	
	private String buildTransaction(final String type) {  
        // Appends the current time in milliseconds to the type, so "text" gives "text" followed by
        // the millisecond digits; a null type gives only the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();  
    }  
	
	private void regToWx() {
		mApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WEIXIN_APP_ID", true);
		mApi.registerApp("YOUR_WEIXIN_APP_ID");
		// Passes any SDK request or response carried by the launching intent to onReq or onResp.
		mApi.handleIntent(getIntent(), this);
	}
	
	final void sharePicUrl () {
		 WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = mShareWebUrl;
		WXMediaMessage msg = new WXMediaMessage(webPage);
		msg.title = mShareTitle;
		msg.description = mShareContent;
		Bitmap thumb;
		// bitmap is null when the download or decode failed, so the bundled default icon becomes
		// the thumbnail.
		if (bitmap == null) {
			thumb = BitmapFactory.decodeResource(getResources(), R.drawable.default_share_icon);
			msg.thumbData = Util.bmpToByteArray(thumb, true);
		}else {
			// Stretches to exactly 143 by 91 whatever the source's aspect ratio.
			thumb = Bitmap.createScaledBitmap(bitmap, THUMB_WSIZE, THUMB_HSIZE, true);
			// createScaledBitmap may return the source itself when it already has the thumb size
			if (thumb != bitmap) {
				bitmap.recycle();
			}
			if (thumb == null) {
				thumb =  BitmapFactory.decodeResource(getResources(), R.drawable.default_share_icon);
				msg.thumbData = Util.bmpToByteArray(thumb, true);
			}else {
				msg.thumbData = Util.bmpToByteArray(thumb, true);
			}
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		req.scene = mWxSceneId;
		boolean isSuccess = mApi.sendReq(req);
		// Reflects only whether sendReq accepted the request, not what the user later does inside
		// WeChat.
		setResult(isSuccess ? SHARE_WX_SUCCESS : SHARE_WX_FAIL);
	}
	
	/**
	 * Uses mShareContent as both the text and the description; title, web URL and image are not
	 * sent.
	 */
	private void shareText() {
		WXTextObject textObj = new WXTextObject();
		textObj.text = mShareContent;
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = mShareContent;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("text");
		req.message = msg;
		req.scene = mWxSceneId;
		boolean isSuccess = mApi.sendReq(req);
		setResult(isSuccess ? SHARE_WX_SUCCESS : SHARE_WX_FAIL);
	}
	
	/**
	 * Created on the thread that constructs the activity, so handleMessage runs there; any
	 * message, whatever its content, sends the webpage share and closes the activity.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			sharePicUrl();
			finish();
		}
	};
	
	/**
	 * Written by the download thread and read by sharePicUrl after the handler message arrives;
	 * stays null if the fetch or decode fails.
	 */
	Bitmap bitmap;
	
	public void downloadPic(final String imgUrl) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection sxo = null;
				try {
					URL url = new URL(imgUrl);
		            sxo = (HttpURLConnection) url.openConnection();
		            sxo.setDoInput(true);
		            sxo.connect();
		            InputStream si = sxo.getInputStream();
		            try {
		                bitmap = BitmapFactory.decodeStream(si);
		            } finally {
		                // Closed in its own finally so the stream is released even if decoding
		                // throws; the outer finally then disconnects.
		                si.close();
		            }
				} catch (MalformedURLException e) {
					// Errors are only logged; the handler message below is still sent, so the
					// share goes ahead with the default thumbnail.
					LogUtils.logDebug(e.getMessage());
				} catch (IOException e) {
					LogUtils.logDebug(e.getMessage());
				} finally {
					if (sxo != null) {
						sxo.disconnect();
					}
				}
				Message msg = new Message();
                handler.sendMessage(msg);
			} 
		}).start();
		
		
	}

	/**
	 * 判断是否安装微信
	 */
	public boolean isWXAppInstalled() {
		return mApi.isWXAppInstalled();
	}
	
	public boolean isWeiXinFriendsSupported() {
		return mApi.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getApplicationContext();
		// All extras are read before regToWx and share, which depend on them.
		mWxSceneId = getIntent().getIntExtra("SceneId", 0);
		mShareImageUrl = getIntent().getStringExtra("picUrl");
		mShareContent = getIntent().getStringExtra("text");
		mShareTitle = getIntent().getStringExtra("title");
		mShareWebUrl = getIntent().getStringExtra("webUrl");
		regToWx();
		share();
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// Every branch of the switch assigns result, so the initial 0 never reaches Toast.
		int result = 0;

        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
        	result = R.string.errcode_success;
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            result = R.string.errcode_cancel;
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            result = R.string.errcode_deny;
            break;
        default:
            result = R.string.errcode_unknown;
            break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		finish();
	}
	
	public void share() {
		// isPaySupported holds only whether WeChat is installed.
		boolean isPaySupported = isWXAppInstalled();
		if (isPaySupported) {
			// Only the timeline scene needs the version check; every other scene id goes straight
			// to the image or text choice.
			if (mWxSceneId == SendMessageToWX.Req.WXSceneTimeline) {
				if (isWeiXinFriendsSupported()) {//微信版本支持分享到朋友圈
					if (!TextUtils.isEmpty(mShareImageUrl)) {
						downloadPic(mShareImageUrl);
						return;
					}else {
						shareText();
					}
				}else{
					setResult(SHARE_WX_FAIL);
					ShowMessage.show(this, "您安装的微信版本不支持朋友圈");
				}
			}else {
				if (!TextUtils.isEmpty(mShareImageUrl)) {
					downloadPic(mShareImageUrl);
					return;
				}else {
					shareText();
				}
			}
		}else{
			setResult(SHARE_WX_FAIL);
			ShowMessage.show(this, "您还没有安装微信或微信的版本不支持");  
		}
		// Runs in every branch except the image download, which finishes once sharePicUrl has run.
		finish();
		
	}
}
