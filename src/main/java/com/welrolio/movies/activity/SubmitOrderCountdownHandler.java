package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

import com.welrolio.movies.R;

/**
 * Shows the send-code countdown on textGetCode, for example 5 shows as "5秒".
 */
final class SubmitOrderCountdownHandler extends Handler {
        private SubmitOrderActivity activity;
        
        SubmitOrderCountdownHandler(SubmitOrderActivity submitOrderActivity) {
            this.activity = submitOrderActivity;
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                int countDown = (Integer) msg.obj;
                activity.textGetCode.setText(countDown + "秒");
                // At zero or below, and only while conntimer is set, the timer and task are
                // stopped and cleared. The send-code text then returns and is enabled again.
                if (countDown <= 0 && activity.conntimer != null) {
                    activity.conntimer.cancel();
                    activity.conntask.cancel();
                    activity.conntimer = null;
                    activity.conntask = null;
                    activity.textGetCode.setText(activity
                            .getString(R.string.ticket_component_text_send_code));
                    activity.textGetCode.setEnabled(true);
                }
                break;
            }
        }
    }
