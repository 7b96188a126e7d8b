/*
 * Runs the update manager's response handling on a separate thread, off the caller's thread.
 */
package unnamed;

import com.alipay.android.mini.window.MiniUpdateManager;

public class UpdateCheckThread extends Thread {
	private MiniUpdateManager manager;
	
	public UpdateCheckThread(MiniUpdateManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void run() {
		MiniUpdateManager.handleUpdateResponse(manager);
	}
}
