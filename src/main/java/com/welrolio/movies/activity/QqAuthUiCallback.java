/*
 * Callback for a QQ request that hands the result back to the UI thread with
 * loginActivity.runOnUiThread. A failure posts a NoopRunnable, a success posts a QqSessionSaveTask
 * holding the response, and a cancel does nothing.
 */
package com.welrolio.movies.activity;

import com.tencent.tauth.http.Callback;

/* package */final class QqAuthUiCallback implements Callback {

	/**
	 * Package-visible and final so that QqSessionSaveTask can reach loginActivity through it.
	 */
	final LoginActivity.AuthReceiver receiver;

	/* package */QqAuthUiCallback(LoginActivity.AuthReceiver receiver) {
		this.receiver = receiver;
	}

				@Override
				public final void onCancel(int arg0) {
				}

				@Override
				public final void onFail(int arg0, String arg1) {
					this.receiver.loginActivity.runOnUiThread(new NoopRunnable());
				}

				@Override
				public final void onSuccess(final Object response) {
					this.receiver.loginActivity.runOnUiThread(new QqSessionSaveTask(this, response));
				}
}
