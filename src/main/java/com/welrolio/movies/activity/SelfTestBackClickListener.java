package com.welrolio.movies.activity;

import android.view.View;

/**
 * The title bar's back button: leaves the self-test page.
 */
final class SelfTestBackClickListener implements View.OnClickListener {

    private SelfTestCouponsWapActivity activity;

    SelfTestBackClickListener(SelfTestCouponsWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
