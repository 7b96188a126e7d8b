package com.melnodex.widget.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * 普通通知：点击后打开指定的Activity，并带上给出的参数。
 */
public class NormalNotification {

	private static final String CHANNEL_ID = "normal";

	private Context context;
	private Notification notification;
	private int id;

	private NormalNotification(Context context, Notification notification, int id) {
		this.context = context;
		this.notification = notification;
		this.id = id;
	}

	/**
	 * @param ticker 状态栏滚动的文字
	 * @param icon 图标
	 * @param id 通知的ID，相同ID的通知互相替换
	 * @param activityClass 点击后打开的Activity
	 * @param extras 交给该Activity的参数
	 */
	@SuppressWarnings("deprecation")
	public static NormalNotification create(Context context, String ticker, int icon, String title, String content,
			int id, Class<?> activityClass, Bundle extras) {
		Intent intent = new Intent(context, activityClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (extras != null) {
			intent.putExtras(extras);
		}
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (Build.VERSION.SDK_INT >= 23) {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, flags);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setTicker(ticker).setSmallIcon(icon).setContentTitle(title).setContentText(content)
				.setContentIntent(pendingIntent).setAutoCancel(true);
		return new NormalNotification(context, builder.build(), id);
	}

	public final void show() {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
	}
}
