/*
 * Shows the order countdown from MovieOrderTimerTask in textCount, formatted by formatRemaining.
 * At zero the order timer and its task are stopped, their fields are cleared, the label is reset,
 * and the screen is closed.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

final class MovieOrderTimerHandler extends Handler {
    
    private SubmitMovieOrderActivity activity;
    
    MovieOrderTimerHandler(SubmitMovieOrderActivity movieOrderActivity) {
        this.activity = movieOrderActivity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                
                // obj must be a Long, matching the boxed remainingSeconds posted by
                // MovieOrderTimerTask.
                long countDown = (Long) msg.obj;
                activity.textCount.setText(SubmitMovieOrderActivity.formatRemaining(countDown));
                if (countDown <= 0) {
                    if (activity.orderTimer != null) {
                        activity.orderTimer.cancel();
                        activity.orderTask.cancel();
                        
                        SubmitMovieOrderActivity.clearOrderTimer(activity);
                        
                        SubmitMovieOrderActivity.clearOrderTask(activity);
                        activity.textCount.setText("15分钟");
                        activity.textCount.setEnabled(true);
                    }
                    
                    // finish runs at zero even when orderTimer is already null, so a late tick
                    // still closes the screen.
                    activity.finish();
                    
                }
                break;
        }
    }
}
