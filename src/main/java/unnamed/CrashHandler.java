/*
 * Uncaught-exception handler that records a crash through LogAgent, tagged SPSafePay with the
 * service's owner name.
 */
package unnamed;

import com.alipay.android.app.MspService;
import com.alipay.android.app.assist.LogAgent;
import com.alipay.android.app.util.LogUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler{

    private MspService service;

    public CrashHandler(MspService service) {
        super();
        this.service = service;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // No other handler is called afterward, so the throwable goes only to these two logs.
        LogAgent.logCrash("SPSafePay", ex, MspService.getOwnerName(service));
        LogUtils.printException(ex);
    }
}
