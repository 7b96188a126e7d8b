/*
 * Handles the Sina Weibo authorisation result. On completion it builds an Oauth2AccessToken from
 * the bundle's access_token and expires_in, adds the uid and keeps the token in the static
 * LoginActivity.sinaAccessToken. If the token is valid, it persists it and requests the user's
 * profile, which SinaUserInfoListener receives. An exception shows a toast, and a cancel is
 * ignored.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;

import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.utils.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;

/* package */final class SinaAuthListener implements WeiboAuthListener {

	/**
	 * Package-visible and final so that SinaUserInfoListener can reach the activity through this
	 * listener.
	 */
	final LoginActivity activity;

	/* package */SinaAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

				@Override
				public final void onComplete(Bundle values) {
					ShowProgressDialog.showMessage(activity.mContext, "授权成功");

					String uid = values.getString("uid");
					String accessToken = values.getString("access_token");
					String expiresIn = values.getString("expires_in");
					LoginActivity.sinaAccessToken = new Oauth2AccessToken(accessToken, expiresIn);
					LoginActivity.sinaAccessToken.setUid(uid);

					// An invalid session is neither persisted nor used to fetch the profile.
					if (LoginActivity.sinaAccessToken.isSessionValid()) {
						AccessTokenKeeper.writeSinaAccessToken(activity, LoginActivity.sinaAccessToken);
						// Long.parseLong throws NumberFormatException if uid is null or not
						// numeric.
						new UsersAPI(LoginActivity.sinaAccessToken).show(Long.parseLong(uid), new SinaUserInfoListener(this));
					}
				}

				@Override
				public final void onWeiboException(WeiboException e) {
					ShowMessage.show(activity, "授权异常" + e.getMessage());
				}

				@Override
				public final void onCancel() {
				}
}
