package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

final class BranchListHandler extends Handler {
    private BranchListActivity activity;

    BranchListHandler(BranchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Message codes: 0 shows the next page of branches, 1 hides the progress bar, 2 ends the
        // pull refresh. Other codes are ignored.
        switch (msg.what) {
            case 0:
                activity.loadNextPage();
                break;
            case 1:
                activity.hideProgressBar();
                break;
            case 2:
                if (activity.listView != null) {
                    activity.listView.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }
}
