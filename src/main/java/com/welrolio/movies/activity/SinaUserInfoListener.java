/*
 * Handles the Sina profile response. It copies the token, name, uid and expiry into the session,
 * then builds a checked SinaUser and puts it at the front of activity.sinaUsers, unchecking the
 * others and replacing any entry with the same user name. The list is saved under
 * "pref.welrolio.sina_users", and then the nickname is set and onSinaAuthorized is called.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.entity.SinaUser;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/* package */final class SinaUserInfoListener implements
		RequestListener {

	private SinaAuthListener authListener;

	/* package */SinaUserInfoListener(SinaAuthListener authListener) {
		this.authListener = authListener;
	}

	@Override
	public final void onComplete(String response) {
		// If the JSON cannot be parsed, this block skips the session fields. The second block
		// parses again, so the same failure also skips the list update and the callback.
		try {
			JSONObject userJson = new JSONObject(response);
			this.authListener.activity.mSession
					.setSinaToken(LoginActivity.sinaAccessToken.getToken());
			this.authListener.activity.mSession.setSinaUserName(userJson
					.optString("name"));
			this.authListener.activity.mSession
					.setSinaUid(LoginActivity.sinaAccessToken.getUid());
			this.authListener.activity.mSession
					.setSinaExpiresTime(LoginActivity.sinaAccessToken
							.getExpiresTime() + "");
		} catch (JSONException e) {
		}

		try {
			SinaUser sinaUser = new SinaUser();
			sinaUser.setToken(LoginActivity.sinaAccessToken.getToken());
			sinaUser.setUserID(LoginActivity.sinaAccessToken.getUid());
			sinaUser.setUserName(new JSONObject(response).optString("name"));
			sinaUser.setExpiresTime(LoginActivity.sinaAccessToken
					.getExpiresTime() + "");
			sinaUser.setCheck(true);

			// A null or empty list is replaced by a new list holding only the new user.
			if (this.authListener.activity.sinaUsers == null
					|| this.authListener.activity.sinaUsers.size() == 0) {
				this.authListener.activity.sinaUsers = new ArrayList<SinaUser>();
				this.authListener.activity.sinaUsers.add(sinaUser);
			} else {
				// Every existing entry is unchecked, so only the new user stays checked.
				for (int i = 0; i < this.authListener.activity.sinaUsers.size(); i++) {
					this.authListener.activity.sinaUsers.get(i).setCheck(false);
				}

				boolean flag = false;
				SinaUser user = null;
				// When several entries share the name, the last one found is the one removed, so
				// at most one entry is removed per response.
				for (SinaUser u : this.authListener.activity.sinaUsers) {
					if (u.getUserName().equals(sinaUser.getUserName())) {
						user = u;
						flag = true;
					}
				}
				if (flag && user != null) {
					this.authListener.activity.sinaUsers.remove(user);
				}
				// Inserting at index 0 keeps the most recent account first.
				this.authListener.activity.sinaUsers.add(0, sinaUser);
			}
			this.authListener.activity.mSession.saveObject(
					"pref.welrolio.sina_users",
					this.authListener.activity.sinaUsers);

			// Exceptions from setting the nickname or from onSinaAuthorized are swallowed, after
			// the list has already been saved.
			try {
				this.authListener.activity.mSession.setNickName(new JSONObject(response)
						.optString("name").trim());
				this.authListener.activity.onSinaAuthorized();
			} catch (Exception e) {
			}
		} catch (JSONException e) {
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {

	}
}
