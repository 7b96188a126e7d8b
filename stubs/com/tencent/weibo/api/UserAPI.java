// Stand-in for the Tencent Weibo SDK's UserAPI (its server can't be had): fails as cancelled, or answers what a test sets with setAnswer.
package com.tencent.weibo.api;

import com.tencent.weibo.oauthv2.OAuthV2;

public class UserAPI {
	private static String answer;

	/** The profile JSON that the next requests answer with; null makes them fail. */
	public static void setAnswer(String profileJson) {
		answer = profileJson;
	}

	public UserAPI(String oauthVersion) {
	}

	public String info(OAuthV2 oAuth, String format) throws Exception {
		if (answer == null) {
			throw new Exception("cancelled");
		}
		return answer;
	}

	public void shutdownConnection() {
	}
}
