/*
 * Sends messages to Android's Log with a tag that names the calling class, method and line. Each
 * public method takes the caller's stack frame from callerElement and formats it with formatTag.
 * All but logError(msg, tr) do nothing unless enabled is true, and it is false by default.
 */
package com.melnodex.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    public static String tagPrefix = "";
    public static boolean enabled = false;

    /**
     * Index 4 relies on a fixed call depth: a public method here must be called directly by the
     * code being tagged, and any wrapper in between makes the tag name the wrong frame.
     */
    private static StackTraceElement callerElement() {
        return Thread.currentThread().getStackTrace()[4];
    }

    private static String formatTag(StackTraceElement element) {

        String clsName = element.getClassName();

        String tag = String.format("%s.%s(L:%d)", clsName.substring(clsName.lastIndexOf(".") + 1),
                element.getMethodName(), element.getLineNumber());

        // With tagPrefix "App" the tag becomes "App:Foo.bar(L:12)"; an empty or null prefix leaves
        // the tag unchanged.
        if (!TextUtils.isEmpty(tagPrefix)) {
            tag = tagPrefix + ":" + tag;
        }
        return tag;
    }

    public static void logDebug(String msg) {
        // The stack walk runs only when enabled is true, so a disabled call costs just the flag
        // check.
        if (enabled) {
            final StackTraceElement caller = callerElement();
            final String tag = formatTag(caller);
            Log.d(tag, msg);
        }
    }

    public static void logDebug(String msg, Throwable tr) {
        if (enabled) {
            final StackTraceElement caller = callerElement();
            final String tag = formatTag(caller);
            Log.d(tag, msg, tr);
        }
    }

    public static void logWarn(Throwable tr) {
        if (enabled) {
            final StackTraceElement caller = callerElement();
            final String tag = formatTag(caller);
            Log.w(tag, tr);
        }
    }

    public static void logError(String msg) {
        if (enabled) {
            final StackTraceElement caller = callerElement();
            final String tag = formatTag(caller);
            Log.e(tag, msg);
        }
    }

    // 不受 enabled 开关控制，始终输出
    public static void logError(String msg, Throwable tr) {
        final StackTraceElement caller = callerElement();
        final String tag = formatTag(caller);
        Log.e(tag, msg, tr);
    }

    public static void logInfo(String msg) {
        if (enabled) {
            final StackTraceElement caller = callerElement();
            final String tag = formatTag(caller);
            Log.i(tag, msg);
        }
    }

    public static void logWarn(String msg) {
        if (enabled) {
            final StackTraceElement caller = callerElement();
            final String tag = formatTag(caller);
            Log.w(tag, msg);
        }
    }
}
