/*
 * Reads the openid from the OpenId response and keeps it in pendingToken. It then requests QQ user
 * info with the access token, the app id and that openid, reporting to receiver.authCallback.
 */
package com.welrolio.movies.activity;

import com.tencent.tauth.TencentOpenAPI;
import com.tencent.tauth.bean.OpenId;

/* package */final class QqUserInfoTask implements Runnable {

	private LoginActivity.AuthReceiver receiver;
	private Object openId;

	/* package */QqUserInfoTask(LoginActivity.AuthReceiver receiver,
			Object response) {
		this.receiver = receiver;
		this.openId = response;
	}

	@Override
	public final void run() {
		// The response must be an OpenId. pendingToken is set before the request because the
		// session-saving step reads it later as the openid.
		this.receiver.loginActivity.pendingToken = ((OpenId) this.openId)
				.getOpenId();
		TencentOpenAPI.userInfo(this.receiver.loginActivity.accessToken,
				this.receiver.loginActivity.qqAppId,
				this.receiver.loginActivity.pendingToken,
				this.receiver.authCallback);
	}
}
