/*
 * Stores a Sina Weibo OAuth token in private shared preferences and rebuilds it on read; clear
 * empties that whole preference file.
 */
package com.welrolio.movies.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 保存新浪微博的授权
 */
public class AccessTokenKeeper {

	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

	public static void writeSinaAccessToken(Context context, Oauth2AccessToken token) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE).edit();
		editor.putString("uid", token.getUid());
		editor.putString("access_token", token.getToken());
		// Saved as getExpiresTime returns it; the read below treats it as an absolute time in
		// milliseconds.
		editor.putLong("expires_in", token.getExpiresTime());
		editor.commit();
	}

	/** The stored token, or null when none was stored. */
	public static Oauth2AccessToken readSinaAccessToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		String token = pref.getString("access_token", "");
		if (TextUtils.isEmpty(token)) {
			return null;
		}
		// Converts back to seconds left from now, e.g. a stored expiry 90000 ms ahead gives "90".
		// An expiry already past gives a negative count.
		long expiresIn = (pref.getLong("expires_in", 0) - System.currentTimeMillis()) / 1000;
		Oauth2AccessToken accessToken = new Oauth2AccessToken(token, String.valueOf(expiresIn));
		accessToken.setUid(pref.getString("uid", ""));
		return accessToken;
	}

	/** 解除绑定 */
	public static void clear(Context context) {
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
