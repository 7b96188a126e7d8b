package com.welrolio.movies.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnodex.widget.notification.NormalNotification;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.StartActivity;

/**
 * 本地推送: each start of the main screen moves the reminder to three days later, so it is shown
 * only after three days without opening the app.
 */
public class LocalPushUtil {

	static final long DELAY = 3 * 24 * 60 * 60 * 1000L;

	public static void createLocalPushTask(Context context) {
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				new Intent(context, LocalPushReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT
						| PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + DELAY, pendingIntent);
	}

	/** 显示本地推送 */
	public static class LocalPushReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String content = context.getString(R.string.local_push_msg);
			NormalNotification.create(context, content, R.drawable.ic_launcher,
					context.getString(R.string.app_name), content, R.string.local_push_msg,
					StartActivity.class, null).show();
		}
	}
}
