/*
 * A pull-down refresh on the message list logs the my_msg_center_up event and then reloads with
 * requestMessages(false); the last-item listener passes true instead to load more.
 */
package com.welrolio.movies.activity;

import android.widget.ListView;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase;
import com.welrolio.movies.utils.RecordUtils;

final class MessageCenterRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private MessageCenterActivity activity;

    MessageCenterRefreshListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        RecordUtils.onEvent(activity, "my_msg_center_up");
        activity.requestMessages(false);
    }
}
