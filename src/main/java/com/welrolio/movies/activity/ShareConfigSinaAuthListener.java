/*
 * Handles the Weibo authorization result: a completed login is turned into a token from the
 * returned bundle's access_token, expires_in and uid. Only if its session is valid is it stored
 * through AccessTokenKeeper, after which the activity's handler is told to refresh both binding
 * labels.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;

import com.melnodex.utils.ShowMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.welrolio.movies.utils.AccessTokenKeeper;

/**
 * Keeps the Weibo authorization the share settings asked for.
 */
final class ShareConfigSinaAuthListener implements WeiboAuthListener {

    private ShareConfigActivity activity;

    ShareConfigSinaAuthListener(ShareConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Bundle values) {
        Oauth2AccessToken token = new Oauth2AccessToken(values.getString("access_token"),
                values.getString("expires_in"));
        token.setUid(values.getString("uid"));
        // An invalid or expired token is dropped silently, with no message and no refresh.
        if (token.isSessionValid()) {
            AccessTokenKeeper.writeSinaAccessToken(activity, token);
            activity.handler.sendEmptyMessage(0);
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
