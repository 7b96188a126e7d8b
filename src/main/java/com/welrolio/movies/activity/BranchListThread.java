package com.welrolio.movies.activity;

final class BranchListThread extends Thread {
    private BranchListActivity activity;

    BranchListThread(BranchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // branchDetailList is read when the thread runs, not when it is constructed.
        BranchListActivity.fillBranchInfos(activity, activity.branchDetailList);
    }
}
