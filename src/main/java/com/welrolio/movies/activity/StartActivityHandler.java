/*
 * Routes the splash screen by message code. 0 opens GuideActivity with the data URI, -1 decides on
 * the advert, and any other code goes straight to main. Every path except a cached advert finishes
 * the splash activity at once.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;

final class StartActivityHandler extends Handler {
	private StartActivity activity;
	
	StartActivityHandler(StartActivity startAty) {
		this.activity = startAty;
	}

	@Override
	public final void handleMessage(Message msg) {
		boolean finish = true;
		Intent intent = new Intent();
		if (msg.what == 0) {
			// 跳到引导界面
			intent.setClass(activity, GuideActivity.class);
			intent.putExtra("uri", activity.dataUri);
			activity.startActivity(intent);
		} else if (msg.what == -1) {
			//显示广告图片
			if (TextUtils.isEmpty(activity.adImageUrl)) {
				activity.navigateToMain();
			} else {
				// 本地缓存里是否有图片数据
				File cacheFile = activity.pictureUtils.getBitmapFileFromDiskCache(activity.adImageUrl);
				// A cached, non-empty file gets showAdvert with true and keeps the splash open
				// until BannerImageCallBack posts message 1. Otherwise showAdvert gets false and
				// main opens immediately.
				if (cacheFile != null && cacheFile.length() > 0) {
					activity.showAdvert(activity.adSeconds, activity.adImageUrl,true, activity.adUrl,activity.adTitle);
					finish = false;
				} else {
					activity.showAdvert(activity.adSeconds, activity.adImageUrl,false, activity.adUrl,activity.adTitle);
					activity.navigateToMain();
				}
			}
		} else{
			activity.navigateToMain();
		}

		if (finish) {
			activity.finish();
		}
	}
}
