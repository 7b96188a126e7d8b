/*
 * Dialog confirm handler that stores the default result and wakes one thread waiting on the
 * helper's pay lock.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.app.pay.Result;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.window.MiniEventHandleHelper;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private InstallWalletDialogRunnable holder;

    ConfirmClickListener(InstallWalletDialogRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Unlike the cancel path, the receiver stays registered and the finished flag is left as
        // it was. An exception from notify is logged rather than rethrown.
        synchronized (MiniEventHandleHelper.getPayLock(this.holder.helper)) {
            Result.setResult(MiniEventHandleHelper.getDefaultResult());
            try {
                MiniEventHandleHelper.getPayLock(this.holder.helper).notify();
            } catch (Exception e) {
                LogUtils.printException(e);
            }
        }
    }
}
