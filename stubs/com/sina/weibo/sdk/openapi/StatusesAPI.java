// Stand-in for the Sina Weibo SDK's StatusesAPI (its server can't be had): a post fails as cancelled, or succeeds when a test sets setAnswer.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class StatusesAPI {
	private static String answer;

	/** The status JSON that the next posts answer with; null makes them fail. */
	public static void setAnswer(String statusJson) {
		answer = statusJson;
	}

	public StatusesAPI(Oauth2AccessToken accessToken) {
	}

	public void update(String content, String lat, String lon, RequestListener listener) {
		if (answer == null) {
			listener.onWeiboException(new WeiboException("cancelled"));
		} else {
			listener.onComplete(answer);
		}
	}
}
