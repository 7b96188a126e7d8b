package com.welrolio.movies.activity;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase;
import com.welrolio.movies.utils.RecordUtils;

/**
 * Reaching the last row logs an event and calls requestMessages(true) to load more.
 */
final class MessageCenterLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private MessageCenterActivity activity;

    MessageCenterLoadMoreListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItemVisible() {
        RecordUtils.onEvent(activity, "my_msg_center_down");
        activity.requestMessages(true);
    }
}
