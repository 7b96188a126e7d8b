// Stand-in for the Sina Weibo SDK's Oauth2AccessToken: a signed-in user's token and when it runs out.
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {
	private final String token;
	private final long expiresTime;
	private String uid;

	/** expiresIn counts seconds from now. */
	public Oauth2AccessToken(String token, String expiresIn) {
		this.token = token;
		long seconds = 0;
		try {
			seconds = Long.parseLong(expiresIn);
		} catch (NumberFormatException e) {
		}
		expiresTime = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : 0;
	}

	public String getToken() {
		return token;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/** Milliseconds since 1970, 0 when unknown. */
	public long getExpiresTime() {
		return expiresTime;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
	}
}
