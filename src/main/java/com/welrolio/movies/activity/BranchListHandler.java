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
        // Message codes: 0 shows the branch list, 1 the empty state, 2 dismisses the progress
        // dialog if one exists. Other codes are ignored.
        switch (msg.what) {
            case 0:
                activity.showBranches();
                break;
            case 1:
                activity.showEmptyState();
                break;
            case 2:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
