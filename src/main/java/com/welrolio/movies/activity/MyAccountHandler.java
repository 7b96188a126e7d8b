/*
 * Handler for MyAccountActivity: a message whose what is 0 refreshes the profile view, and any
 * other code is ignored.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

final class MyAccountHandler extends Handler {
    private MyAccountActivity activity;

    MyAccountHandler(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        // Senders must use what 0 to get a refresh.
        switch (msg.what) {
            case 0:
                activity.refreshProfileView();
                break;

            default:
                break;
        }
    }
}
