/*
 * Adds an event to the device calendar in one of two ways and checks whether an event already
 * exists. startSyncToClendar hands an insert intent to a calendar app. syncToClendar writes the
 * event and its reminder straight into the calendar provider. The static block picks the provider
 * URIs once, at class load, by SDK level, and only syncToClendar uses them; the other two methods
 * use CalendarContract.Events.CONTENT_URI. Both insert paths schedule an event that starts about
 * an hour from now and lasts one hour. Failures show a short toast instead of throwing.
 */
package com.welrolio.movies.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.text.format.Time;
import android.widget.Toast;

import com.melnodex.utils.ShowMessage;

import java.util.Calendar;

/**
 * 同步日历
 * 
 * 注意：要添加calendar 读写权限
 * 
 */

@SuppressLint("NewApi")
public class SyncToCalendarUtils {
	/**
	 * Provider URIs set by the static block below: SDK levels above 8 use the com.android.calendar
	 * authority, older ones the calendar authority.
	 */
	private static String calanderURL = "";
	private static String calanderEventURL = "";
	private static String calanderRemiderURL = "";
	static {
		if (Build.VERSION.SDK_INT > 8) {
			calanderURL = "content://com.android.calendar/calendars";
			calanderEventURL = "content://com.android.calendar/events";
			calanderRemiderURL = "content://com.android.calendar/reminders";
		} else {
			calanderURL = "content://calendar/calendars";
			calanderEventURL = "content://calendar/events";
			calanderRemiderURL = "content://calendar/reminders";
		}
	}
	/**
	 * 判断事件已经添加到日历
	 * @param context
	 * @param title
	 * @param description
	 * @return
	 */
	public static boolean isAlreadyInCalendar(Context context,String title,String description) {
		Cursor cursor = null;
		try {
			
			// Matches on exact title and description, and any matching row means true; if the
			// query returns a null cursor, the NullPointerException is caught and the method
			// returns false.
			final String[] projection = new String[] { CalendarContract.Events._ID };
			final String selection = "((" + CalendarContract.Events.TITLE + " = ?) AND (" + CalendarContract.Events.DESCRIPTION + " = ?))";
			final String[] selectionArgs = new String[] { title,description };
			cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);
			return cursor.moveToFirst();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}
	/**
	 * 启动到日历的应用
	 * @param context
	 * @param title
	 * @param description
	 */
	public  static void startSyncToClendar(Context context,String title,String description) {
		// CalendarContract and the insert intent need API 14, so older systems only get a message;
		// this branch casts context, so it must then be an Activity.
		if (Build.VERSION.SDK_INT < 14) {
			ShowMessage.show((Activity)context, "您的日历暂不支持同步");
		}else{
			try {
				// The intent path uses now plus one hour to now plus two hours without rounding,
				// unlike syncToClendar, which starts on the hour.
				Calendar beginTime = Calendar.getInstance();
				beginTime.add(Calendar.HOUR_OF_DAY, 1);
				Calendar endTime = Calendar.getInstance();
				endTime.add(Calendar.HOUR_OF_DAY, 2);
				// Perform the insert using an Intent which launches the Calendar app
				Intent intent = new Intent(Intent.ACTION_INSERT)
				.setData(CalendarContract.Events.CONTENT_URI)
				.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
				.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
				.putExtra(CalendarContract.Events.TITLE, title)
				.putExtra(CalendarContract.Events.DESCRIPTION, description);
				// If no app handles the intent, startActivity throws, and the catch turns that
				// into the failure toast.
				context.startActivity(intent);
			}catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(context, "同步失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * 同步到日历应用内
	 * @param context
	 * @param title
	 * @param description
	 */
	public static void syncToClendar(Context context,String title,String description) {
		long dtstart;
		long dtstamp;
		String calId = "";
		Cursor cursor = null;
		try {
			// Queries every calendar and keeps the _id of the first row the provider returns; the
			// event goes into that calendar.
			cursor = context.getContentResolver().query(Uri.parse(calanderURL), null,
                    null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				calId = cursor.getString(cursor.getColumnIndex("_id"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
			}
		}
		// An empty id means no calendar was found or the query failed, so nothing is inserted.
		if (TextUtils.isEmpty(calId)) {
			Toast.makeText(context, "同步失败", Toast.LENGTH_SHORT).show();;
			return;
		}

		ContentValues event = new ContentValues();
		event.put(CalendarContract.Events.TITLE, title);
		event.put(CalendarContract.Events.DESCRIPTION, description);
		event.put(CalendarContract.Events.CALENDAR_ID, calId);
		event.put(CalendarContract.Events.EVENT_TIMEZONE, Time.getCurrentTimezone());

		// Example: at 14:37, adding an hour gives 15:37 and zeroing the minute gives a 15:00
		// start; adding another hour gives a 16:00 end.
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.add(Calendar.HOUR_OF_DAY, 1);//从当前时间推迟一个小时
		mCalendar.set(Calendar.MINUTE, 0);
		dtstart = mCalendar.getTime().getTime(); //设置日历的开始时间为一小时后的整点
		mCalendar.add(Calendar.HOUR_OF_DAY, 1);//结束时间为开始时间后一个小时
		dtstamp = mCalendar.getTime().getTime();
		event.put(CalendarContract.Events.DTSTART, dtstart);
		event.put(CalendarContract.Events.DTEND, dtstamp);
		event.put(CalendarContract.Events.HAS_ALARM, 1); //设置有闹钟提醒

		Uri newEvent = context.getContentResolver().insert(Uri.parse(calanderEventURL), event); //添加事件
		if (newEvent == null) {
			Toast.makeText(context, "同步失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// The provider returns the new event's URI, and its last path segment is the event id the
		// reminder row must point to.
		long id = Long.parseLong(newEvent.getLastPathSegment());
		ContentValues values = new ContentValues();
		values.put(CalendarContract.Reminders.EVENT_ID, id);
		//提前10分钟有提醒
		values.put(CalendarContract.Reminders.MINUTES, 10);

		context.getContentResolver().insert(Uri.parse(calanderRemiderURL), values);
	}
}
