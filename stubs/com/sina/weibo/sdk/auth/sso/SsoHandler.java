// Stand-in for the Sina Weibo SDK's SsoHandler (sign-in can't be had): answers "cancelled", or what a test sets with setAnswer.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	private static Bundle answer;

	/** Values such as uid, access_token and expires_in that the next sign-ins complete with; null cancels them. */
	public static void setAnswer(Bundle values) {
		answer = values;
	}

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
	}

	public void authorize(WeiboAuthListener listener) {
		if (answer == null) {
			listener.onCancel();
		} else {
			listener.onComplete(new Bundle(answer));
		}
	}

	/** No sign-in screen was started, so there is no result to take. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
