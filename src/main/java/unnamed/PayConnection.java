/*
 * Gives PayTask access to the bound pay service. On connect it stores the IAlixPay proxy and wakes
 * one thread waiting on the task's lock, and on disconnect it clears the proxy.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.pay.IAlixPay;
import com.alipay.android.app.pay.PayTask;
import com.alipay.android.app.util.LogUtils;

public class PayConnection implements ServiceConnection {
    private PayTask task;

    public PayConnection(PayTask task) {
        this.task = task;
    }

    /**
     * service connected
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

        // 通知程序远程服务存在
        synchronized (task.lock) {

            // The proxy is set while the lock is held and before notify, so the woken waiter finds
            // it assigned.
            task.alixPay = IAlixPay.Stub.asInterface(service);

            LogUtils.info();

            task.lock.notify();

        }
    }

    /**
     * service disconnect
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        task.alixPay = null;
    }
}
