/*
 * Provides the same lifecycle base for support-library FragmentActivity screens. It registers with
 * ActivitiesManager on create and unregisters on destroy, and fetches the Session. It starts the
 * HomeWatcher in onResume and stops it in onPause, logging any exception. Unlike the plain
 * activity base, it sets up no image loading.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.utils.ActivitiesManager;
import com.welrolio.movies.utils.HomeWatcher;

/**
 * 基类FragmentActivity
 * 
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

	public Session session;

	// 加入监听系统Home键广播事件
	private HomeWatcher homeWatcher;

	private void initHomeWatcher() {
		homeWatcher = new HomeWatcher(this);
		// This listener type, HomePressedListener, differs from the one the plain activity base
		// uses.
		homeWatcher.setOnHomePressedListener(new HomePressedListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加入队列
		ActivitiesManager.getInstance().pushActivity(this);
		// 获取Session
		this.session = Session.getInstance(super.getApplicationContext());
		initHomeWatcher();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivitiesManager.getInstance().popActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key handling is left entirely to the framework.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (homeWatcher != null)
				homeWatcher.stopWatch();
		} catch (Exception e) {
			LogUtils.logError(e.toString());

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (homeWatcher == null) {
				initHomeWatcher();
			}
			// The watcher is rebuilt first if missing, so it is never null here.
			homeWatcher.startWatch();
		} catch (Exception e) {
			LogUtils.logError(e.toString());
		}
	}
}
