// Stand-in for the payment SDK's AppErrorException. It is unchecked: the SDK catches it around
// window calls that declare nothing.
package com.alipay.android.app.exception;

import com.alipay.android.app.monitor.MonitorThread;

public class AppErrorException extends RuntimeException {
    public AppErrorException(Class source, String message) {
        super(source.getSimpleName() + ": " + message);
    }

    /** Reports an error that was caught in source. */
    public static void report(Class source, String message, Throwable cause) {
        MonitorThread.getInstance().report(cause, source.getSimpleName()
                + (message == null ? "" : ": " + message));
    }
}
