/*
 * Static helpers with no state of their own. Most forward straight to a library or platform call,
 * so their behavior on edge input is that of the callee.
 */
package com.welrolio.movies.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.DensityUtil;
import com.welrolio.movies.R;
import com.welrolio.movies.core.Session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具
 */
public class CommonUtils {

	/** 是否已登录: a login status that is missing or "0" counts as logged out. */
	public static boolean hasLogin(Session session) {
		String status = session.getLoginStatus();
		// Example: status "1" counts as logged in, while null, "" or "0" do not.
		return !TextUtils.isEmpty(status) && !"0".equals(status);
	}

	public static boolean isNetworkAvailable(Context context) {
		return AppUtils.isNetworkAvailable(context);
	}

	/** 价格转换, as StringFormatUtil.formatMoney */
	public static String formatMoney(String money) {
		return StringFormatUtil.formatMoney(money);
	}

	public static int dip2px(Context context, int dip) {
		return DensityUtil.dip2px(context, dip);
	}

	/** 输入框抖动提示 */
	public static void doShake(Context context, View view) {
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_x));
	}

	public static void launchActivityForResult(Activity activity, Class<?> cls, int requestCode) {
		activity.startActivityForResult(new Intent(activity, cls), requestCode);
	}

	/** 字符串反转 */
	public static String reverse(String str) {
		// A null str throws NullPointerException from the StringBuilder constructor; "abc" gives
		// "cba", and surrogate pairs keep their order.
		return new StringBuilder(str).reverse().toString();
	}

	public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable) {
		// Shows the dialog at once and returns it so the caller can dismiss it later.
		return ProgressDialog.show(context, title, message, indeterminate, cancelable);
	}

	/** 是否为JSON对象 */
	public static boolean isJsonFormat(String str) {
		// Only an object counts: text such as "[1]" or a bare value fails to parse as a JSONObject
		// and gives false.
		try {
			new JSONObject(str);
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
