/*
 * Timer-thread tick for the order payment window: each run decrements remainingSeconds and posts
 * it as message 1 to timerHandler, which formats it and closes the screen at zero.
 */
package com.welrolio.movies.activity;

import android.os.Message;

import java.util.TimerTask;

final class MovieOrderTimerTask extends TimerTask {
    
    private SubmitMovieOrderActivity activity;
    
    MovieOrderTimerTask(SubmitMovieOrderActivity movieOrderActivity) {
        this.activity = movieOrderActivity;
    }
    
    @Override
    public final void run() {
        activity.remainingSeconds--;
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = activity.remainingSeconds;
        activity.timerHandler.sendMessage(msg);
    }
}
