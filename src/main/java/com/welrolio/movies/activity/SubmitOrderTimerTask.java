package com.welrolio.movies.activity;

import android.os.Message;

import com.melnodex.utils.LogUtils;

import java.util.TimerTask;

/**
 * Timer-thread tick: decrements time and posts it, boxed as Integer, in message 1 for
 * the handler.
 */
final class SubmitOrderTimerTask extends TimerTask {
    private SubmitOrderActivity activity;
    
    SubmitOrderTimerTask(SubmitOrderActivity submitOrderActivity) {
        this.activity = submitOrderActivity;
    }
    
    @Override
    public final void run() {
        LogUtils.logDebug("定时器倒计时==" + activity.time);
        activity.time--;
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = activity.time;
        activity.messageHandler.sendMessage(msg);
    }
}
