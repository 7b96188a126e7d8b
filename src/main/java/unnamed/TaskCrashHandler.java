/*
 * Uncaught-exception handler that only logs the throwable through LogUtils, without rethrowing.
 */
package unnamed;

import com.alipay.android.app.util.LogUtils;

/**
 * <pre>
 * 处理异常
 * </pre>
 */
public final class TaskCrashHandler implements Thread.UncaughtExceptionHandler {
    private TaskCrashHandler() {
    }

    public static void install() {
        // Affects only the thread that calls install.
        Thread.currentThread().setUncaughtExceptionHandler(new TaskCrashHandler());
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        LogUtils.printException(throwable);
    }
}
