/*
 * Callback for the QQ OpenId request. Cancel and failure do nothing, and on success the response
 * and its receiver go to the static AuthReceiver.handleOpenId.
 */
package com.welrolio.movies.activity;

import com.tencent.tauth.http.Callback;

/* package */final class QqAuthCallback implements Callback {

	private LoginActivity.AuthReceiver receiver;

	/* package */QqAuthCallback(LoginActivity.AuthReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void onCancel(int arg0) {
		
	}

	@Override
	public final void onFail(int arg0, String arg1) {
		
	}

	@Override
	public final void onSuccess(final Object response) {
		LoginActivity.AuthReceiver.handleOpenId(this.receiver, response);
	}
}
