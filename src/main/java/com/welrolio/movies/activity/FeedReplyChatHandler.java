package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Runs refreshListView.onRefreshComplete() for message 0 on the handler's looper thread. Other codes are ignored.
 */
final class FeedReplyChatHandler extends Handler {
	private FeedReplyChatActivity activity;

	FeedReplyChatHandler(FeedReplyChatActivity feedReplyChatActivity) {
		activity = feedReplyChatActivity;
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.refreshListView.onRefreshComplete();
			break;
		}
	}
}
