/*
 * Runs on a Timer thread and posts the next countdown value to the activity's handler. It reads
 * the current value back from submitButton's label instead of keeping its own counter.
 */
package com.welrolio.movies.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {

    private BindNumNoMoneyActivity activity;

    CountdownTask(BindNumNoMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message message = Message.obtain();
        String text = activity.submitButton.getText().toString().trim();
        // Keeps the text before the first 秒, so the label must contain that character. A label of
        // "59秒" gives "59", and the message carries 58.
        text = text.substring(0, text.indexOf("秒"));
        if (TextUtils.isDigitsOnly(text)) {
            message.obj = Integer.parseInt(text) - 1;
            activity.handler.sendMessage(message);
        }
    }
}
