/*
 * Handles the message center's progress-view states: an empty list stores 1 under
 * ConstantValues.CURJUMP and closes the activity, a plain failure does nothing, and a no-network
 * failure reloads.
 */
package com.welrolio.movies.activity;

import android.view.View;

import com.welrolio.movies.R;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.views.ProgressBarView;

final class MessageCenterEmptyViewListener implements ProgressBarView.ProgressBarViewClickListener {
    private MessageCenterActivity activity;

    MessageCenterEmptyViewListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadDataEmpty() {
        // curJump is reached statically through ConstantValues, so the value written here outlives
        // this activity after finish.
        ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
        activity.finish();
    }

    @Override
    public final void loadFailure() {
    }

    @Override
    public final void loadFailureNoNet() {
        // Clears the list and shows the network error, then retries with requestMessages(false).
        activity.adapter.clearItems();
        // The progress view is made visible before the message is set, so the error shows even if
        // the view was hidden.
        activity.progressView.setVisibility(View.VISIBLE);
        activity.progressView.showMessage(activity.getString(R.string.network_error));
        activity.requestMessages(false);
    }
}
