/*
 * One-shot task that reads the tid info and writes a log entry only when it is present; it changes
 * no state.
 */
package unnamed;

import android.content.Context;

import com.alipay.android.app.monitor.SystemTimeTask;
import com.alipay.android.app.tid.TidInfo;
import com.alipay.android.app.util.LogUtils;

/* tid检查任务 */
public final class TidCheckTask extends SystemTimeTask {
    public TidCheckTask(Context app) {
        super(app);
    }

    @Override
    protected final boolean isPeriodic() {
        return false;
    }

    @Override
    protected final void runTask() {
        if (TidInfo.getTidInfo() != null) {
            LogUtils.info();
        }
    }
}
