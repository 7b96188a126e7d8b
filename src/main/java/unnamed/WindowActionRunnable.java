/*
 * Adds the manager's current form to its window again, passing the stored int flag as addForm's
 * position argument. An AppErrorException is reported to the monitor under the business id and
 * logged rather than thrown.
 */
package unnamed;

import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.monitor.MonitorThread;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.window.MiniWindowManager;

public class WindowActionRunnable implements Runnable {
	private MiniWindowManager manager;
	private int flag;
	
	public WindowActionRunnable(MiniWindowManager manager, int flag) {
		this.manager = manager;
		this.flag = flag;
	}
	
	@Override
	public void run() {
		try
		{
			MiniWindowManager.getWindow(manager).addForm(MiniWindowManager.getCurrentForm(manager), flag);
		} catch (AppErrorException e) {
			MonitorThread.getInstance().reportException(e, "main thread crash", MiniWindowManager.getBizContext(manager).getBizId());
			LogUtils.printExceptionStackTrace(e);
		}
	}
}
