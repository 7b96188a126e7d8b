/*
 * Runs on the UI thread after QQ user info arrives. It stores the QQ access token, the openid held
 * in pendingToken and a nickname cut from the response in the session, then saves the QQ login.
 * Finally it sets the general nickname and requests third-party login with "3".
 */
package com.welrolio.movies.activity;

/* package */final class QqSessionSaveTask implements Runnable {

	private QqAuthUiCallback callback;
	private Object result;

	/* package */QqSessionSaveTask(QqAuthUiCallback callback,
			Object response) {
		this.callback = callback;
		this.result = response;
	}

	@Override
	public final void run() {
		this.callback.receiver.loginActivity.mSession
				.setQqAccessToken(this.callback.receiver.loginActivity.accessToken);
		this.callback.receiver.loginActivity.mSession
				.setQqOpenId(this.callback.receiver.loginActivity.pendingToken);
		// The nickname is the response text from index 9 up to the first "icon", trimmed.
		// substring throws if "icon" is missing or appears before index 9.
		this.callback.receiver.loginActivity.mSession
				.setQqNickName(this.result
						.toString()
						.substring(9,
								this.result.toString().indexOf("icon")).trim());
		this.callback.receiver.loginActivity.mSession.saveQqLogin();

		if (null != result) {
			// The general nickname uses the same slice but without trimming.
			String name = this.result.toString().substring(9,
					this.result.toString().indexOf("icon"));
			this.callback.receiver.loginActivity.mSession.setNickName(name);
		}
		// Login is requested only after the QQ session fields are saved.
		this.callback.receiver.loginActivity.requestThirdPartyLogin("3");
	}
}
