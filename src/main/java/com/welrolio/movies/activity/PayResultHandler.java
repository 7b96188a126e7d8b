/*
 * Message handler for the payment result screen; it binds to the looper of the thread that
 * constructs it. A message with what 0 shows the loading layout and sets the wait text to
 * pay_wait. Other codes are only logged.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;

final class PayResultHandler extends Handler {

    private PayResultActivity activity;

    PayResultHandler(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        LogUtils.logInfo("handleMessage   ...........------------......!");
        if (msg.what == 0) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.waitTextView.setText(activity.getString(R.string.pay_wait));
        }
    }
}
