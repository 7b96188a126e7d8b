/*
 * Click handler on the payment result screen that asks the activity to query the payment status
 * again.
 */
package com.welrolio.movies.activity;

import android.view.View;

final class PayResultClickListener implements View.OnClickListener {

    private PayResultActivity activity;

    PayResultClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.requestPayStatus();
    }
}
