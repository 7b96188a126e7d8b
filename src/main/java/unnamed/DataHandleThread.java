/*
 * Runs the helper's wallet payment for the given data on its own thread, so the caller is not held
 * while payByWallet works.
 */
package unnamed;

import com.alipay.android.app.data.BizUiData;
import com.alipay.android.mini.window.MiniEventHandleHelper;

public class DataHandleThread extends Thread {
	private MiniEventHandleHelper helper;
	private BizUiData data;
	
	public DataHandleThread(MiniEventHandleHelper helper,  BizUiData data) {
		this.helper = helper;
		this.data = data;
	}
	
	@Override
	public void run() {
		MiniEventHandleHelper.payByWallet(helper, data);
	}
}
