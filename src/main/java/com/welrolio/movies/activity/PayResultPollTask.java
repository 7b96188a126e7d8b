package com.welrolio.movies.activity;

final class PayResultPollTask implements Runnable {

    private PayResultActivity mActivityWR;

    PayResultPollTask(PayResultActivity activity) {
        mActivityWR = activity;
    }

    @Override
    public final void run() {
        // pollCount is raised first, so startPolling and requestPayStatus see this round counted.
        mActivityWR.pollCount++;
        mActivityWR.startPolling();
        mActivityWR.requestPayStatus();
    }
}
