/*
 * Connects an Android service binding to a waiting CheckAccountTask. On connect it stores the
 * remote IAlixPay interface in the task and wakes one thread waiting on the task's lock. On
 * disconnect it clears that interface.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.pay.CheckAccountTask;
import com.alipay.android.app.pay.IAlixPay;

public class CheckAccountConnection implements ServiceConnection {

	private CheckAccountTask task;

	public CheckAccountConnection(CheckAccountTask task) {

		this.task = task;

	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {

		// 通知程序远程服务存在

		synchronized (task.lock) {

			// The interface is set before notify while the lock is held, so the woken thread finds
			// it already assigned.
			task.alixPay = IAlixPay.Stub.asInterface(service);

			task.lock.notify();

		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

		task.alixPay = null;

	}

}
