// Stand-in for the cashier's connection to the wallet's pay service; it wakes the pay that waits.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.mini.window.MiniEventHandleHelper;

public class PaymentServiceConnection implements ServiceConnection {
    private final MiniEventHandleHelper helper;

    public PaymentServiceConnection(MiniEventHandleHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (MiniEventHandleHelper.getPayLock(helper)) {
            MiniEventHandleHelper.setPayService(helper,
                    (IAlixPay) service.queryLocalInterface("com.eg.android.AlipayGphone.IAlixPay"));
            MiniEventHandleHelper.getPayLock(helper).notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        MiniEventHandleHelper.setPayService(helper, null);
    }
}
