/*
 * Closes the helper's dialog and releases a thread waiting on its pay lock.
 */
package unnamed;

import android.app.Dialog;

import com.alipay.android.mini.window.MiniEventHandleHelper;

final class DismissDialogRunnable implements Runnable {
    private MiniDialogOwner holder;

    DismissDialogRunnable(MiniDialogOwner holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The helper's dialog must be non-null on entry. It is cleared after dismissal, and the
        // helper is marked finished before the receiver is dropped and the waiter woken.
        MiniEventHandleHelper.getDialog(this.holder.helper).dismiss();
        MiniEventHandleHelper.setDialog(this.holder.helper, (Dialog) null);
        MiniEventHandleHelper.setFinished(this.holder.helper, true);
        MiniEventHandleHelper.getActivity(this.holder.helper).unregisterReceiver(MiniEventHandleHelper.getPackageReceiver(this.holder.helper));
        synchronized (MiniEventHandleHelper.getPayLock(this.holder.helper)) {
            MiniEventHandleHelper.getPayLock(this.holder.helper).notify();
        }
    }
}
