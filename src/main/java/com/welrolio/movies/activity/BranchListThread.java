package com.welrolio.movies.activity;

final class BranchListThread extends Thread {
    private BranchListActivity activity;

    BranchListThread(BranchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // cityId is read when the thread runs, not when it is constructed.
        activity.loadBranches(activity.cityId);
    }
}
