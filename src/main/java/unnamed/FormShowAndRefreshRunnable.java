/*
 * Adds a form to the manager's window at the given position, then tells the UI data's processor
 * that a form was shown. If addForm throws AppErrorException, the notification is skipped. The
 * error is reported to the monitor thread with the business id and logged, so it does not leave
 * run.
 */
package unnamed;

import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.monitor.MonitorThread;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.window.IUIForm;
import com.alipay.android.mini.window.MiniWindowManager;

public class FormShowAndRefreshRunnable implements Runnable {
	private MiniWindowManager manager;
	private IUIForm form;
	private int position;
	
	public FormShowAndRefreshRunnable(MiniWindowManager manager, IUIForm form, int position) {
		this.manager = manager;
		this.form = form;
		this.position = position;
	}
	
	@Override
	public void run() {
		try
		{
			MiniWindowManager.getWindow(manager).addForm(form, position);
			MiniWindowManager.getUiData(manager).getDataProcessor().notifyFormShown();
			return;
		} catch (AppErrorException e) {
			MonitorThread.getInstance().reportException(e, "main thread crash", MiniWindowManager.getBizContext(manager).getBizId());
			LogUtils.printExceptionStackTrace(e);
		}
	}
}
