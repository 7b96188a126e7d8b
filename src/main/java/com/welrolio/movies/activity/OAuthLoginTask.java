/*
 * Completes a Tencent Weibo login on a background thread. It reads the OAuthV2 from the intent's
 * "oauth" extra, stores it in the activity and the session, and persists its token fields. It then
 * fetches the user's profile and saves the openid and nick. onPostExecute runs on the UI thread
 * and calls requestThirdPartyLogin("2") only when the background step returned true.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.tencent.weibo.api.UserAPI;
import com.tencent.weibo.oauthv2.OAuthV2;
import com.tencent.weibo.sdk.android.api.util.Util;

import org.json.JSONObject;

/* package */final class OAuthLoginTask extends AsyncTask {

	private UserAPI userApi;
	private LoginActivity activity;
	private Intent intent;

	/* package */OAuthLoginTask(LoginActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	/**
	 * Returns true only when the profile was fetched and every later save completed. The
	 * extraction and saving before the API call run outside any try, so the intent must carry an
	 * "oauth" extra.
	 */
	private Boolean fetchUserInfo() {
		this.activity.tencentOAuth = (OAuthV2) this.intent
				.getExtras().getSerializable("oauth");
		this.activity.mSession.saveObject("pref.welrolio.oauth",
				this.activity.tencentOAuth);
		Util.saveSharePersistent(
				activity.mContext,
				"ACCESS_TOKEN",
				this.activity.tencentOAuth.getAccessToken());
		Util.saveSharePersistent(
				activity.mContext,
				"EXPIRES_IN",
				this.activity.tencentOAuth.getExpiresIn());
		Util.saveSharePersistent(
				activity.mContext,
				"CLIENT_ID",
				this.activity.tencentOAuth
						.getClientId());

		this.userApi = new UserAPI("2.a");
		try {
			// A response that is not JSON or has no "data" object makes getJSONObject throw, and
			// the outer catch then shuts down the connection and returns false.
			final String response = this.userApi.info(
					this.activity.tencentOAuth, "json");
			JSONObject responseJson = new JSONObject(response);
			this.activity.mSession
					.setTencentWeiboOpenId(responseJson.getJSONObject("data")
							.optString("openid"));
			this.activity.mSession
					.setTencentWeiboNick(responseJson.getJSONObject("data")
							.optString("nick").trim());
			// An exception while saving the profile fields returns false, so no third-party login
			// is started.
			try {
				Util.saveSharePersistent(
						activity.mContext,
						"OPEN_ID",
						responseJson.getJSONObject(
								"data").optString(
								"openid").trim());
				Util.saveSharePersistent(
						activity.mContext,
						"REFRESH_TOKEN",
						"");
				Util.saveSharePersistent(
						activity.mContext,
						"NAME", "");
				Util.saveSharePersistent(
						activity.mContext,
						"NICK", responseJson.getJSONObject("data")
								.optString("nick").trim());
				// Stores the authorisation time in whole seconds, for example 12345678 ms becomes
				// "12345".
				Util.saveSharePersistent(
						activity.mContext,
						"AUTHORIZETIME",
						(System.currentTimeMillis() / 1000) + "");
				this.activity.mSession.setNickName(responseJson
						.getJSONObject("data").optString("nick").trim());
				// The connection is shut down only after every field has been saved.
				this.userApi.shutdownConnection();
				return true;
			} catch (Exception e) {
				return false;
			}
		} catch (Exception ex) {
			this.userApi.shutdownConnection();
			return false;
		}
	}

	@Override
	protected final Object doInBackground(Object[] arg0) {
		return fetchUserInfo();
	}

	@Override
	protected final void onCancelled() {

	}

	@Override
	protected final void onPostExecute(Object arg0) {
		// Every return path of fetchUserInfo yields a Boolean, so the cast matches what
		// doInBackground returns.
		if ((Boolean) arg0) {
			this.activity.requestThirdPartyLogin("2");
		}
	}

	@Override
	protected final void onPreExecute() {

	}
}
