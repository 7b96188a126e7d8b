// Stand-in for the Tencent Weibo SDK's AuthHelper (sign-in can't be had): fails as cancelled, or passes the user a test sets with setAnswer.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

public class AuthHelper {
	private static OnAuthListener listener;
	private static String answerName;
	private static String answerToken;

	/** The user name and token that the next sign-ins pass with; a null token cancels them. */
	public static void setAnswer(String name, String accessToken) {
		answerName = name;
		answerToken = accessToken;
	}

	public static void register(Context context, long appId, String appSecret, OnAuthListener authListener) {
		listener = authListener;
	}

	public static void auth(Context context, String extra) {
		if (listener == null) {
			return;
		}
		if (answerToken == null) {
			listener.onAuthFail(-1, "cancelled");
		} else {
			listener.onAuthPassed(answerName, answerToken);
		}
	}
}
