package com.welrolio.movies.activity;

import android.view.View;

import com.welrolio.movies.utils.AccessTokenKeeper;

/**
 * The Sina unbind row: forgets the stored Weibo authorization.
 */
final class ShareUnbindClickListener implements View.OnClickListener {

    private ShareConfigActivity activity;

    ShareUnbindClickListener(ShareConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AccessTokenKeeper.clear(activity);
        activity.handler.sendEmptyMessage(0);
    }
}
