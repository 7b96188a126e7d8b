/*
 * Timer-thread tick for the send-code countdown. Each run decrements countdownSeconds and posts
 * the new value as message 1 to countdownHandler, which updates the views on its own thread.
 */
package com.welrolio.movies.activity;

import android.os.Message;

import com.melnodex.utils.LogUtils;

import java.util.TimerTask;

final class MovieOrderCountdownTask extends TimerTask {
        private SubmitMovieOrderActivity activity;

        MovieOrderCountdownTask(SubmitMovieOrderActivity movieOrderActivity) {
            this.activity = movieOrderActivity;
        }

        @Override
        public final void run() {
            LogUtils.logDebug("定时器倒计时==" + activity.countdownSeconds);
            activity.countdownSeconds--;
            Message msg = Message.obtain();
            msg.what = 1;
            // MovieOrderCountdownHandler casts obj to Integer, so countdownSeconds has to stay an
            // int when boxed here.
            msg.obj = activity.countdownSeconds;
            activity.countdownHandler.sendMessage(msg);
        }
    }
