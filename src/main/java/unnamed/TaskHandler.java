/*
 * Handles each message on the given looper by casting its obj to MonitorReporter and calling
 * report. Any exception, such as from a null or wrong-typed obj, is printed and dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/* 任务分发处理器 */
public final class TaskHandler extends Handler {
    public TaskHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            ((MonitorReporter) msg.obj).report();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
