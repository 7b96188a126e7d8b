package unnamed;

import com.alipay.android.app.util.LogUtils;

/**
 * <pre>
 * 处理异常
 * </pre>
 */
public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    private CrashHandler2() {
    }

    /**
     * Installs the handler only on the calling thread; other threads keep their own handlers.
     */
    public static void install() {
        CrashHandler2 e = new CrashHandler2();
        Thread.currentThread().setUncaughtExceptionHandler(e);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        LogUtils.printException(throwable);
    }
}
