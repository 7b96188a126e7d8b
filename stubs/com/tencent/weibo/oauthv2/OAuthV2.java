// Stand-in for the Tencent Weibo SDK's OAuthV2: the app id and the token a sign-in gave.
package com.tencent.weibo.oauthv2;

import java.io.Serializable;

public class OAuthV2 implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String clientId;
	private final String accessToken;
	private final String expiresIn;

	public OAuthV2(String clientId, String accessToken, String expiresIn) {
		this.clientId = clientId;
		this.accessToken = accessToken;
		this.expiresIn = expiresIn;
	}

	public String getClientId() {
		return clientId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	/** Seconds. */
	public String getExpiresIn() {
		return expiresIn;
	}
}
