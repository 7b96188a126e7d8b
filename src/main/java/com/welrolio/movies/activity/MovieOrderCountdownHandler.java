package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

import com.welrolio.movies.R;

/**
 * Shows the send-code countdown on buttonSend, for example 5 shows as "5秒".
 */
final class MovieOrderCountdownHandler extends Handler {
        private SubmitMovieOrderActivity activity;
        
        MovieOrderCountdownHandler(SubmitMovieOrderActivity movieOrderActivity) {
            this.activity = movieOrderActivity;
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                int countDown = (Integer) msg.obj;
                activity.textGetCode.setText(countDown + "秒");
                // At zero or below, and only while sendCodeTimer is set, the timer and its task are
                // cancelled and cleared. Then the button text is restored and the button is
                // enabled again.
                if (countDown <= 0 && activity.sendCodeTimer != null) {
                    activity.sendCodeTimer.cancel();
                    activity.sendCodeTask.cancel();
                    SubmitMovieOrderActivity.clearSendCodeTimer(activity);
                    SubmitMovieOrderActivity.clearSendCodeTask(activity);
                    activity.textGetCode.setText(activity.getString(R.string.ticket_component_text_send_code));
                    activity.textGetCode.setEnabled(true);
                }
                break;
            }
        }
    }
