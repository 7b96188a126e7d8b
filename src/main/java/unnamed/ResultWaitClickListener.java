/*
 * Dialog click handler that stores the default result and wakes a thread waiting on the redo
 * holder's helper pay lock.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.app.pay.Result;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.window.MiniEventHandleHelper;

final class ResultWaitClickListener implements DialogInterface.OnClickListener {
    private RedoDialogRunnable holder;

    ResultWaitClickListener(RedoDialogRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Result and notify happen under the helper's getPayLock() monitor; notify() throws
        // IllegalMonitorStateException unless that monitor is held.
        synchronized (MiniEventHandleHelper.getPayLock(holder.helper)) {
            Result.setResult(MiniEventHandleHelper.getDefaultResult());
            // Any exception from notify is logged, so the click returns normally. The receiver and
            // the finished flag are left as they were.
            try {
                MiniEventHandleHelper.getPayLock(holder.helper).notify();
            } catch (Exception e) {
                LogUtils.printException(e);
            }
        }
    }
}
