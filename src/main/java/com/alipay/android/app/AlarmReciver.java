/*
 * Schedules a repeating wake-up alarm that broadcasts a monitor action back to this receiver, and
 * handles that broadcast along with package-added and package-removed broadcasts.
 * scheduleMonitorAlarm registers the alarm at most once per process through a static flag.
 * onReceive sets up the global context with the app config and starts the monitor thread. It then
 * dispatches on the intent action and always releases the HTTP client when it finishes.
 */
package com.alipay.android.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.helper.MspConfig;
import com.alipay.android.app.monitor.MonitorThread;
import com.alipay.android.app.monitor.TaskManager;
import com.alipay.android.app.net.MspHttpClient;
import com.alipay.android.app.sys.GlobalContext;

public final class AlarmReciver extends BroadcastReceiver {
    /**
     * Set before the alarm is registered, so later calls in the same process skip scheduling; a
     * new process starts with it false again.
     */
    private static boolean alarmScheduled = false;

    public static void scheduleMonitorAlarm(final Context context) {
        if (!alarmScheduled) {
            alarmScheduled = true;
            final AlarmManager am = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            // 获取定时Receiver的Intent
            final Intent intentAlarm = new Intent(context, AlarmReciver.class);
            intentAlarm.setAction("alipay.intent.action.MONITOR");
            final PendingIntent sender = PendingIntent.getBroadcast(context, 0,
                    intentAlarm, 0);

            // 一分钟后开始，每三小时执行一次
            final long l = 1000 * 60;
            // The first trigger is 60,000 ms after now, and the interval is 60,000 × 180 =
            // 10,800,000 ms, or three hours.
            am.setRepeating(AlarmManager.RTC_WAKEUP, l
                    + System.currentTimeMillis(), l * 180, sender);
        }

    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Runs on every broadcast before any other work, so the global context is ready even when
        // this receiver is the first thing to run in the process.
        GlobalContext inst = GlobalContext.getInstance();
        inst.init(context, MspConfig.getInstance());
        try {
            MonitorThread.startMonitor();
            final String action = intent.getAction();
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                // The package URI string from the intent is only printed; nothing else is done for
                // install or uninstall.
                final String packageName = intent.getDataString();
                System.out.println("安装了:" + packageName + "包名的程序");
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                final String packageName = intent.getDataString();
                System.out.println("卸载了:" + packageName + "包名的程序");
            } else if ("alipay.intent.action.MONITOR".equals(action)) {
                // The alarm action runs the monitor task, then the lbs task, in that order.
                TaskManager.getInstance().runTask("monitor");
                TaskManager.getInstance().runTask("lbs");
            }

        } catch (Exception e) {
            // Any exception is printed and swallowed, so the receiver still returns normally.
            e.printStackTrace();
        } finally {
            // The client is released after every handled broadcast, even if an earlier step
            // throws.
            MspHttpClient.getInstance().release();
        }

    }
}
