/*
 * Provides a common base for screens. On creation, each activity registers itself with
 * ActivitiesManager and takes the shared Session; it unregisters on destroy. It also sets up a
 * HomeWatcher whose home-key listener receives this activity. Watching runs only while the screen
 * is in the foreground: onResume starts it and onPause stops it, and failures are logged, not
 * thrown. Subclasses must call initBitmapUtils before using pictureUtils or config, since both
 * stay null otherwise.
 */
package com.welrolio.movies.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.utils.ActivitiesManager;
import com.welrolio.movies.utils.HomeWatcher;
import com.welrolio.movies.utils.PictureUtils;

/**
 * 基类Activity
 * 
 */
public abstract class BaseActivity extends Activity {

	public Session mSession;

	protected PictureUtils pictureUtils;

	/** 图片加载配置 */
	protected BitmapDisplayConfig config;

	private HomeWatcher mHomeWatcher;

	public Context mContext;

	private void initHomeWatcher() {
		mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher.setOnHomePressedListener(new BaseHomePressListener(this));
	}

	protected void initBitmapUtils() {
		pictureUtils = PictureUtils.getInstance(this);
		config = new BitmapDisplayConfig();
		// The same placeholder image serves both while loading and after a failed load.
		config.setLoadingDrawable(getApplicationContext().getResources().getDrawable(R.drawable.default_industry));
		config.setLoadFailedDrawable(getApplicationContext().getResources().getDrawable(R.drawable.default_industry));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// 加入队列
		ActivitiesManager.getInstance().pushActivity(this);
		// 获取Session
		this.mSession = Session.getInstance(super.getApplicationContext());
		initHomeWatcher();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ActivitiesManager.getInstance().popActivity(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (mHomeWatcher != null)
				mHomeWatcher.stopWatch();
		} catch (Exception e) {
			LogUtils.logError(e.toString());

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Rebuilds the watcher if it is missing, so startWatch never runs on null.
			if (mHomeWatcher == null) {
				initHomeWatcher();
			}
			mHomeWatcher.startWatch();
		} catch (Exception e) {
			LogUtils.logError(e.toString());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
