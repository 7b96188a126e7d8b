/*
 * Retry hook for the coupon list's progress view. Both the no-network and the general failure
 * callbacks reload the coupon list, and an empty result does nothing.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.views.ProgressBarView;

final class ChangeCouponProgressListener implements ProgressBarView.ProgressBarViewClickListener {
    private ChangeCouponActivity activity;

    ChangeCouponProgressListener(ChangeCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadFailureNoNet() {
        activity.loadCouponList();
    }

    @Override
    public final void loadDataEmpty() {
    }

    @Override
    public final void loadFailure() {
        activity.loadCouponList();
    }
}
