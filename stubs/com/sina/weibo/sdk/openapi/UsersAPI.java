// Stand-in for the Sina Weibo SDK's UsersAPI (its server can't be had): fails as cancelled, or answers what a test sets with setAnswer.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class UsersAPI {
	private static String answer;

	/** The profile JSON that the next requests answer with; null makes them fail. */
	public static void setAnswer(String profileJson) {
		answer = profileJson;
	}

	public UsersAPI(Oauth2AccessToken accessToken) {
	}

	public void show(long uid, RequestListener listener) {
		if (answer == null) {
			listener.onWeiboException(new WeiboException("cancelled"));
		} else {
			listener.onComplete(answer);
		}
	}
}
