package com.welrolio.movies.activity;

import android.view.View;

final class PushReceiveCloseListener implements View.OnClickListener {

    private PushReceiveActivity activity;

    PushReceiveCloseListener(PushReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // finish() only schedules teardown, so openPushTarget still runs on the live activity.
        activity.finish();
        activity.openPushTarget();
    }
}
