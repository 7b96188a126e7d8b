/*
 * Runnable for one polling step: it increments the activity's poll counter, calls startPolling,
 * then requests the payment status.
 */
package com.welrolio.movies.activity;

final class PayResultPollTask implements Runnable {

    private PayResultActivity activity;

    PayResultPollTask(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The counter rises before the other two calls, so they see the updated count.
        activity.pollCount++;
        activity.startPolling();
        activity.requestPayStatus();
    }
}
