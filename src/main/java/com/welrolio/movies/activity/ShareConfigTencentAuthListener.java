/*
 * Receives the Tencent Weibo SSO result: on success the token goes under ACCESS_TOKEN, the key the
 * unbind row blanks, and the nickname under NICK, then the handler refreshes both labels; a
 * failure only shows a toast, ignoring its code and text.
 */
package com.welrolio.movies.activity;

import com.melnodex.utils.ShowMessage;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;

/**
 * Keeps the Tencent Weibo token and nickname where the share settings read them.
 */
final class ShareConfigTencentAuthListener implements OnAuthListener {

    private ShareConfigActivity activity;

    ShareConfigTencentAuthListener(ShareConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthPassed(String name, String accessToken) {
        Util.saveSharePersistent(activity, "ACCESS_TOKEN", accessToken);
        Util.saveSharePersistent(activity, "NICK", name);
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onAuthFail(int result, String error) {
        ShowMessage.show(activity, "授权失败");
    }
}
