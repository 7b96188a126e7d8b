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
        // Dismiss, clear, set the flag to true and unregister all happen before notify(), so the
        // woken thread sees each done.
        MiniEventHandleHelper.i(this.holder.helper).dismiss();
        MiniEventHandleHelper.a(this.holder.helper, (Dialog) null);
        MiniEventHandleHelper.a(this.holder.helper, true);
        MiniEventHandleHelper.a(this.holder.helper).unregisterReceiver(MiniEventHandleHelper.h(this.holder.helper));
        synchronized (MiniEventHandleHelper.b(this.holder.helper)) {
            MiniEventHandleHelper.b(this.holder.helper).notify();
        }
    }
}
