/*
 * Retry button handler that restarts payment status polling by calling startPolling on the
 * activity.
 */
package com.welrolio.movies.activity;

import android.view.View;

final class PayResultRetryClickListener implements View.OnClickListener {

    private PayResultActivity activity;

    PayResultRetryClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startPolling();
    }
}
