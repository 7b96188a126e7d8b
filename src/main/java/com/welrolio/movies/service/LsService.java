/*
 * Sends a heartbeat every ten minutes by rescheduling itself through AlarmManager. Each start
 * without the stop flag sets a one-shot alarm that restarts this same service, posts the heartbeat
 * through AppApi, and stops. A start with extra_stop_schedule set to true cancels that alarm,
 * which ends the chain.
 */
package com.welrolio.movies.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.Session;

/**
 * 定时心跳上报.
 */
public class LsService extends Service {

    private Context context;
    private Session session;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this ;
        // The Session is cached once per instance and handed to each heartbeat post.
        session = Session.getInstance(context);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Defaults to true, so a null intent, as after a system restart, cancels the schedule
        // instead of posting.
        boolean extra_stop_schedule = true;
        if (intent != null) {
            extra_stop_schedule = intent.getBooleanExtra("extra_stop_schedule", false);
        }

        Log.i("info", "LsService:" + intent + "  " + extra_stop_schedule);
        if (extra_stop_schedule) {
            Intent i = new Intent(LsService.this, LsService.class);
            // Built the same way as the scheduling PendingIntent (same component, request code 0),
            // so cancel matches and removes the pending alarm.
            PendingIntent pendingIntent = PendingIntent.getService(LsService.this, 0, i, 0);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            stopSelf();
        } else {
            // 10分钟验证一次
            Intent i = new Intent(LsService.this, LsService.class);
            PendingIntent pendingIntent = PendingIntent.getService(LsService.this, 0, i, 0);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // 十分钟验证一次
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 10 * 60 * 1000, pendingIntent);
            AppApi.postHeartInfo(context,session);
            // The service stops right after the post, so nothing stays running between alarms.
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
