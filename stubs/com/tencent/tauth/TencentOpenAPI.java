// Stand-in for the QQ Connect SDK's TencentOpenAPI (sign-in can't be had): answers "cancelled", or the user a test sets with setAnswer.
package com.tencent.tauth;

import com.tencent.tauth.bean.OpenId;
import com.tencent.tauth.bean.UserInfo;
import com.tencent.tauth.http.Callback;

public class TencentOpenAPI {
	private static String answerOpenId;
	private static String answerNickName;

	/** The user that the next requests answer with; a null openId cancels them. */
	public static void setAnswer(String openId, String nickName) {
		answerOpenId = openId;
		answerNickName = nickName;
	}

	public static void openid(String accessToken, Callback callback) {
		if (answerOpenId == null) {
			callback.onCancel(0);
		} else {
			callback.onSuccess(new OpenId(answerOpenId));
		}
	}

	public static void userInfo(String accessToken, String appId, String openId, Callback callback) {
		if (answerOpenId == null || !answerOpenId.equals(openId)) {
			callback.onCancel(0);
		} else {
			callback.onSuccess(new UserInfo(answerNickName));
		}
	}
}
