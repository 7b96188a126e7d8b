// Stand-in for the payment SDK's MonitorThread: a background thread whose TaskHandler writes the
// SDK's error records into the monitor log.
package com.alipay.android.app.monitor;

import android.os.HandlerThread;
import android.util.Log;

import unnamed.MonitorReporter;
import unnamed.TaskHandler;

public class MonitorThread {
    private static MonitorThread instance;
    private TaskHandler handler;

    public static synchronized MonitorThread getInstance() {
        if (instance == null)
            instance = new MonitorThread();
        return instance;
    }

    /** Starts the thread that writes the records, once. */
    public static synchronized void startMonitor() {
        MonitorThread monitor = getInstance();
        if (monitor.handler == null) {
            HandlerThread thread = new HandlerThread("msp-monitor");
            thread.start();
            monitor.handler = new TaskHandler(thread.getLooper());
        }
    }

    private void send(MonitorEnum type, Throwable e, String title) {
        MonitorReporter reporter = new MonitorReporter(type, Log.getStackTraceString(e));
        reporter.setTitle(title);
        if (handler != null)
            handler.obtainMessage(0, reporter).sendToTarget();
        else
            Log.w("msp", title, e);
    }

    public final void report(Throwable e, String title) {
        send(MonitorEnum.AppError, e, title);
    }

    /** Reports a network failure. */
    public final void reportNetError(Throwable e, String title) {
        send(MonitorEnum.Netwrok, e, title);
    }

    public final void reportException(Throwable e, String title, int bizId) {
        send(MonitorEnum.AppError, e, title + " (biz " + bizId + ")");
    }
}
