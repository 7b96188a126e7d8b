/*
 * Dialog cancel handler that ends a wait on the helper's pay lock with the default result.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.app.pay.Result;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.window.MiniEventHandleHelper;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private InstallWalletDialogRunnable holder;

    CancelClickListener(InstallWalletDialogRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The steps run in order: unregister the package receiver from the helper's activity, mark
        // the helper not finished, store the default result, then wake the waiter so it reads that
        // result.
        MiniEventHandleHelper.getActivity(this.holder.helper).unregisterReceiver(MiniEventHandleHelper.getPackageReceiver(this.holder.helper));
        MiniEventHandleHelper.setFinished(this.holder.helper, false);
        Result.setResult(MiniEventHandleHelper.getDefaultResult());
        // Only notify() needs the monitor; it wakes one thread waiting on getPayLock().
        synchronized (MiniEventHandleHelper.getPayLock(this.holder.helper)) {
            // An exception from notify is logged, not rethrown, so the click handler returns
            // normally.
            try {
                MiniEventHandleHelper.getPayLock(this.holder.helper).notify();
            } catch (Exception e) {
                LogUtils.printException(e);
            }
        }
    }
}
