/*
 * Row cache for FeedChatAdapter, kept in each row's tag so repeated view lookups are skipped.
 */
package com.welrolio.movies.activity;

import android.widget.TextView;

final class FeedChatViewHolder {
	TextView messageText;
}
