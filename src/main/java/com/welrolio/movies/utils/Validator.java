package com.welrolio.movies.utils;

import android.text.TextUtils;
import android.util.Base64;

/**
 * 密码签名: the pay password is sent and stored as its sign, and the codes' passwords arrive
 * signed. The sign is the Base64 of the UTF-8 text.
 */
public class Validator {

	public static String getSafeSign(String password) {
		if (TextUtils.isEmpty(password)) {
			return "";
		}
		try {
			return Base64.encodeToString(password.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (java.io.UnsupportedEncodingException e) {
			return "";
		}
	}

	/** Text that is not the sign of some text, such as a plain code password, is returned as it came. */
	public static String decodeSafeSign(String sign) {
		if (TextUtils.isEmpty(sign)) {
			return "";
		}
		try {
			String text = new String(Base64.decode(sign, Base64.NO_WRAP), "UTF-8");
			return getSafeSign(text).equals(sign) ? text : sign;
		} catch (Exception e) {
			return sign;
		}
	}
}
