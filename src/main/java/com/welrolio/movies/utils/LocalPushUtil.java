/*
 * Builds a notification through the library's NormalNotification with the app name as title, the
 * local_push_msg string as its text and StartActivity as the screen it opens, then shows it at
 * once.
 */
package com.welrolio.movies.utils;

import android.content.Context;

import com.melnodex.widget.notification.NormalNotification;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.StartActivity;

/**
 * 本地推送: the app's own notification (local_push_msg), which opens the app.
 */
public class LocalPushUtil {

	public static void createLocalPushTask(Context context) {
		String content = context.getString(R.string.local_push_msg);
		NormalNotification.create(context, content, R.drawable.ic_launcher,
				context.getString(R.string.app_name), content, R.string.local_push_msg,
				StartActivity.class, null).show();
	}
}
