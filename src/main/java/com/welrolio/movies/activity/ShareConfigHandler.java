package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Refreshes the binding labels once an authorization or an unbind has finished.
 */
final class ShareConfigHandler extends Handler {

    private ShareConfigActivity activity;

    ShareConfigHandler(ShareConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.updateSinaBinding();
        activity.updateTencentBinding();
    }
}
