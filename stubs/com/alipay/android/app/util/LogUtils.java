// Stand-in for the payment SDK's LogUtils. The SDK's trace calls pass no text, so they only mark
// that they ran; exceptions go to the platform log.
package com.alipay.android.app.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "msp";

    public static void printException(Throwable e) {
        Log.w(TAG, e);
    }

    public static void printExceptionStackTrace(Throwable e) {
        printException(e);
    }

    public static void logException(Throwable e) {
        printException(e);
    }

    public static void logException() {
        Log.w(TAG, "exception");
    }

    public static void debug() {
        Log.d(TAG, "debug");
    }

    public static void info() {
        Log.i(TAG, "info");
    }

    public static void log() {
        Log.i(TAG, "log");
    }

    public static void verbose() {
        Log.v(TAG, "verbose");
    }

    public static void traceCreate() {
        Log.d(TAG, "window created");
    }

    public static void traceFormAdd() {
        Log.d(TAG, "form added");
    }
}
