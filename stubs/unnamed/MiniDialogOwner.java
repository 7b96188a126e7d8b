// Stand-in for the payment SDK's receiver of an installed package: the wait for the install ends.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.mini.window.MiniEventHandleHelper;

public class MiniDialogOwner extends BroadcastReceiver {
    final MiniEventHandleHelper helper;

    public MiniDialogOwner(MiniEventHandleHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MiniEventHandleHelper.getHandler(helper).post(new DismissDialogRunnable(this));
    }
}
