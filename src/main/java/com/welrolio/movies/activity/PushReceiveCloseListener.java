package com.welrolio.movies.activity;

import android.view.View;

final class PushReceiveCloseListener implements View.OnClickListener {

    private PushReceiveActivity mActivityWR;

    PushReceiveCloseListener(PushReceiveActivity activity) {
        mActivityWR = activity;
    }

    @Override
    public final void onClick(View v) {
        // finish() only schedules teardown, so openPushTarget still runs on the live activity.
        mActivityWR.finish();
        mActivityWR.openPushTarget();
    }
}
