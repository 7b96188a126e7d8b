/*
 * Tears down the window manager's state: disposes the window if one exists, then releases the
 * window, forms, current form, UI data, business context and handler.
 */
package unnamed;

import com.alipay.android.mini.window.MiniWindowManager;

public class WindowResetRunnable implements Runnable {
	private MiniWindowManager manager;
	
	public WindowResetRunnable(MiniWindowManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void run() {
		if (MiniWindowManager.getWindow(manager) != null)
		{
			// The null check lets the reset run when no window exists.
			MiniWindowManager.getWindow(manager).dispose();
		}
		MiniWindowManager.releaseWindow(manager);
		MiniWindowManager.releaseForms(manager);
		MiniWindowManager.releaseCurrentForm(manager);
		MiniWindowManager.releaseUiData(manager);
		MiniWindowManager.releaseBizContext(manager);
		MiniWindowManager.releaseHandler(manager);
	}
}
