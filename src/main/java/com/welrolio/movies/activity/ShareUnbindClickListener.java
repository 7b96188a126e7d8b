package com.welrolio.movies.activity;

import android.view.View;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.welrolio.movies.R;
import com.welrolio.movies.utils.AccessTokenKeeper;

/**
 * The Sina and Tencent Weibo unbind rows: forget the stored authorization of the row's account.
 */
final class ShareUnbindClickListener implements View.OnClickListener {

    private ShareConfigActivity activity;

    ShareUnbindClickListener(ShareConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.layout_unbind_tx_wb) {
            Util.saveSharePersistent(activity, "ACCESS_TOKEN", "");
        } else {
            AccessTokenKeeper.clear(activity);
        }
        activity.handler.sendEmptyMessage(0);
    }
}
