/*
 * Reads user and session values from a caller-supplied SharedPreferences using the fixed key names
 * held in OldPreferenceKey. Each getter is a single lookup with its own default for an absent key:
 * an empty string for most, null for the two stored keys, and "0" for the safe code. Only getUid
 * accepts a null SharedPreferences; every other getter calls it directly.
 */
package com.welrolio.movies.core;

import android.content.SharedPreferences;

/**
 * 为了保持原有的sharedPreferences不变的工具类
 * 
 */
public class OldPreferences {
	
	public static String getLoginName(SharedPreferences settings) {
		return settings.getString(OldPreferenceKey.LOGIN_NAME, "");
	}

	public static String getUnionLoginName(SharedPreferences settings) {
		return settings.getString(OldPreferenceKey.UNION_LOGIN_NAME, "");
	}
	
	public static String getUserPassword(SharedPreferences settings) {
		return settings.getString(OldPreferenceKey.USER_PASSWORD, "");
	}
	
	public static String getUserContact(SharedPreferences settings) {
		return settings.getString(OldPreferenceKey.USER_CONTACT, "");
	}
	

	public static String getToken(SharedPreferences settings) {
		return settings.getString(OldPreferenceKey.TOKEN, "");
	}

	public static String getUid(SharedPreferences settings) {
		// A null settings object returns "" here instead of throwing.
		return settings != null ? settings.getString(OldPreferenceKey.UID, "") : "";
	}

	public static String getStoredKeyA(SharedPreferences settings) {
		// Null, not "", signals that nothing was stored under this key.
		return settings.getString(OldPreferenceKey.STORED_KEY_A, null);
	}

	public static String getStoredKeyB(SharedPreferences settings) {
		return settings.getString(OldPreferenceKey.STORED_KEY_B, null);
	}
	
	public static String getSafeCode(SharedPreferences settings) {
		// The default "0" is what callers receive when no safe-code value was ever saved.
		return settings.getString(OldPreferenceKey.USER_SAFE_CODE, "0");
	}

	
	public static String getPcode(SharedPreferences settings) {
		return settings.getString(OldPreferenceKey.COM_PCODE, "");
	}

	/**
	 * Only TOKEN and UID are public, so they are the only keys that code outside OldPreferences
	 * can reference.
	 */
	public class OldPreferenceKey {
		/** 用来保存登陆的用户名，和界面中不同的地方是，这里保存登陆用的手机号、邮箱或其它 */
		private static final String LOGIN_NAME = "login_name";
		/** 用来保存登陆的第三方用户id */
		private static final String UNION_LOGIN_NAME = "union_login_name";
		/** 保存用户新注册的密码 */
		private static final String USER_PASSWORD = "user_password";
		/** 保存用户新注册时的联系方式 */
		private static final String USER_CONTACT = "user_contact";
		public static final String TOKEN = "token";
		public static final String UID = "uid";
		/** 用来保存用户手机是否设置安全锁码 */
		private static final String USER_SAFE_CODE = "safe_code";
		private static final String COM_PCODE = "pcode";

		/**
		 * These fixed key names are read only by getStoredKeyA and getStoredKeyB.
		 */
		private static final String STORED_KEY_A = "24455465";
		private static final String STORED_KEY_B = "54325432";
	}
}
