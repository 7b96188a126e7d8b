/*
 * Runs the pay step off the calling thread. It takes a download address from the action's
 * parameters, starts the package download and blocks on the helper's pay lock until another thread
 * notifies that same object. It then pays through the wallet or hands back the default result.
 */
package unnamed;

import com.alipay.android.app.data.BizUiData;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.util.ActionUtil;
import com.alipay.android.mini.window.MiniEventHandleHelper;

public class ActionDataThread extends Thread {
	private MiniEventHandleHelper helper;

	private ActionType action;
	private BizUiData data;
	
	public ActionDataThread(MiniEventHandleHelper helper, ActionType action,
			BizUiData data) {
		this.helper = helper;
		this.action = action;
		this.data = data;
	}

	@Override
	public void run() {
		// 获取内容
		String[] urls = ActionUtil.splitParams(action.getParams());
		// Only the first split parameter is used, as the download address.
		MiniEventHandleHelper.setDownloadUrl(helper, urls[0]);

		// 下载安全包
		MiniEventHandleHelper.downloadApk(helper);

		// 等待安全包下载
		synchronized (MiniEventHandleHelper.getPayLock(helper)) {
			try {
				// wait() needs the lock's monitor, hence the synchronized block; an interrupt is
				// only logged and the thread goes on to the result check.
				MiniEventHandleHelper.getPayLock(helper).wait();
			} catch (InterruptedException e) {
				LogUtils.printExceptionStackTrace(e);
			}
		}

		// 根据情况提交支付
		if (MiniEventHandleHelper.isFinished(helper)) {
			// When isFinished is false, the default result is set before notifyResult so the
			// notified side reads it.
			MiniEventHandleHelper.payByWallet(helper, data);
		} else {
			data.getDataProcessor().setResult(MiniEventHandleHelper.getDefaultResult());
			data.getDataProcessor().notifyResult();
		}
		
	}
}
