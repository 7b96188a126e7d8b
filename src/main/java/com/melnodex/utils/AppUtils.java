/*
 * Static helpers for the app's storage folders, cache clearing, network checks, the soft keyboard
 * and click throttling. init stores the application context used when a null Context is passed,
 * and it starts a cache clear. Clearing wipes both storage folders on a background thread and then
 * notifies the single registered NotifyObject on the main thread.
 */
package com.melnodex.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melnodex.codec.binary.Hex;
import com.melnodex.vo.NotifyObject;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class AppUtils {

	/** 存储目录：cache 为可清除的缓存（图片、下载包），file 为接口数据缓存 */
	public enum StorageFile {
		/**
		 * The constant names are also folder names under the app's internal files directory.
		 */
		cache, file
	}

	/**
	 * Set by init; getStorageDir falls back to it for a null Context, so init must run before such
	 * calls.
	 */
	private static Context appContext;
	/** 清除缓存完成后的通知对象 */
	private static NotifyObject notifyObject;
	/**
	 * Last accepted click time per button id; entries are never removed.
	 */
	private static final SparseArray<Long> lastClickTimes = new SparseArray<Long>();

	/**
	 * 首次启动时调用：记下应用 Context，并清掉旧版本留下的缓存。
	 */
	public static void init(Context context) {
		appContext = context.getApplicationContext();
		// Every init call wipes both folders in the background, not just the first one.
		clearAppCache(appContext);
	}

	public static void setNotifyObject(Context context, NotifyObject notify) {
		// The Context is ignored; this and setRequestNotify replace the same single listener.
		notifyObject = notify;
	}

	public static void setRequestNotify(Context context, NotifyObject notify) {
		notifyObject = notify;
	}

	/**
	 * 后台清空两个存储目录，完成后在主线程通知 NotifyObject。
	 */
	public static void clearAppCache(final Context context) {
		// The listener is read now, so one registered after this call is not notified by this run.
		final NotifyObject notify = notifyObject;
		new Thread() {
			@Override
			public void run() {
				for (StorageFile type : StorageFile.values()) {
					try {
						// Each folder is cleaned on its own, so a failure in one still lets the
						// other be cleared. The folders themselves remain.
						FileUtils.cleanDirectory(getStorageDir(context, type));
					} catch (Exception e) {
						LogUtils.logError("清除缓存失败: " + e);
					}
				}
				// The notice is posted even when cleaning failed.
				if (notify != null) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							notify.onNotify();
						}
					});
				}
			}
		}.start();
	}

	public static File getStorageDir(Context context, StorageFile type) {
		Context ctx = context != null ? context : appContext;
		// For example, filesDir/cache and filesDir/file; created on demand, and a failed mkdirs is
		// not reported.
		File dir = new File(ctx.getFilesDir(), type.name());
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/** 目录路径，以分隔符结尾，可直接拼接文件名 */
	public static String getStoragePath(Context context, StorageFile type) {
		return getStorageDir(context, type).getAbsolutePath() + File.separator;
	}

	public static String getMd5(byte[] data) {
		// Gives the 32-character lowercase hex of the MD5 digest.
		return Hex.a(DigestUtils.md5(data));
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service or no active network both count as offline in the
		// callers.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isMobileNetwork(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/**
	 * @return 0 无网络，1 WIFI，2 移动网络，3 其他
	 */
	public static int getNetworkType(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected()) {
			return 0;
		}
		switch (info.getType()) {
		case ConnectivityManager.TYPE_WIFI:
			return 1;
		case ConnectivityManager.TYPE_MOBILE:
			return 2;
		default:
			return 3;
		}
	}

	public static void hideSoftInput(Activity activity) {
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Does nothing when no view has focus, since the window token comes from the focused
			// view.
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void hideSoftKeyboard(Activity activity) {
		hideSoftInput(activity);
	}

	public static void toggleSoftInput(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flips the keyboard between shown and hidden rather than forcing either state.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/** 从弹框跳转到新界面后，收起弹框打开的键盘 */
	public static void afterStartActivity(Activity activity) {
		// Toggles rather than hides, so the result depends on whether the keyboard is showing.
		toggleSoftInput(activity);
	}

	/** 返回：先收起键盘再关闭界面 */
	public static void goBack(Activity activity) {
		hideSoftInput(activity);
		activity.finish();
	}

	/**
	 * 防止重复点击：同一按钮编号在一秒内再次点击时返回 true。
	 */
	public static boolean isFastDoubleClick(int buttonId) {
		long now = System.currentTimeMillis();
		Long last = lastClickTimes.get(buttonId);
		// The now - last >= 0 check ignores a clock set backwards. Clicks at 5000 and 5800 ms give
		// true; clicks at 5000 and 6000 give false and record 6000.
		if (last != null && now - last >= 0 && now - last < 1000) {
			// A throttled click leaves the stored time alone, so the one-second window runs from
			// the last accepted click.
			return true;
		}
		lastClickTimes.put(buttonId, now);
		return false;
	}

	public static boolean isFastClick(int buttonId) {
		return isFastDoubleClick(buttonId);
	}
}
