// Stand-in for the payment SDK's retry of a download that ran out of time.
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.mini.window.MiniEventHandleHelper;

final class RedoClickListener implements DialogInterface.OnClickListener {
    private final RedoDialogRunnable holder;

    RedoClickListener(RedoDialogRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MiniEventHandleHelper.downloadApk(holder.helper);
    }
}
