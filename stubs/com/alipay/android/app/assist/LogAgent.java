// Stand-in for the payment SDK's LogAgent: writes crash and UI records to the monitor log.
package com.alipay.android.app.assist;

import android.util.Log;

import com.alipay.android.app.monitor.MonitorEnum;

import java.io.IOException;

import unnamed.MonitorReporter;

public class LogAgent {
    private static void write(MonitorEnum type, String title, String log) {
        MonitorReporter reporter = new MonitorReporter(type, log);
        reporter.setTitle(title);
        try {
            reporter.report();
        } catch (IOException e) {
            Log.w("msp", e);
        }
    }

    public static void logCrash(String tag, Throwable e, String owner) {
        write(MonitorEnum.AppCrash, tag + " " + owner, Log.getStackTraceString(e));
    }

    /** Notes that a form was shown. */
    public static void onFormShown() {
        write(MonitorEnum.UI, "form", "form shown");
    }
}
