/*
 * Opens the web activity for the URL in an action's parameters and blocks until the helper's pay
 * lock is notified. It then passes the stored pay result, or the default one when that is empty,
 * to the data processor. With no activity or no parameters it skips both the page and the wait and
 * reports at once.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.app.data.BizUiData;
import com.alipay.android.app.pay.Result;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.util.ActionUtil;
import com.alipay.android.mini.window.MiniEventHandleHelper;
import com.alipay.android.mini.window.MiniWebActivity;

public class WebActionThread extends Thread {
	private MiniEventHandleHelper helper;
	private ActionType action;
	private BizUiData data;

	public WebActionThread(MiniEventHandleHelper helper, ActionType action,
			BizUiData data) {
		this.helper = helper;
		this.action = action;
		this.data = data;
	}

	@Override
	public void run() {
		String[] urls = ActionUtil.splitParams(action.getParams());
		if (MiniEventHandleHelper.getActivity(helper) != null && urls != null && urls.length > 0) {
			Intent intent = new Intent(MiniEventHandleHelper.getActivity(helper), MiniWebActivity.class);
			Bundle bundle = new Bundle();
			String url = urls[0];
			bundle.putString("url", url);
			// Only exactly two parameters pass a cookie; with three or more the second one is not
			// added.
			if (urls.length == 2) {// 有cookie
				bundle.putString("cookie", urls[1]);
			}
			bundle.putBoolean("from_mcashier", true);
			intent.putExtras(bundle);
			MiniEventHandleHelper.getActivity(helper).startActivity(intent);

			// 等待网页结束
			synchronized (MiniEventHandleHelper.getPayLock(helper)) {
				try {
					MiniEventHandleHelper.getPayLock(helper).wait();
				} catch (InterruptedException e) {
					LogUtils.printExceptionStackTrace(e);
				}
			}
		}
		// The chrome client stores the prompt's result code through Result.setResult, and it is
		// read back here.
		String result = Result.getResult();
		if (TextUtils.isEmpty(result)) {
			result = MiniEventHandleHelper.getDefaultResult();
		}
		// The result is set before notifyResult so the notified side reads the final value.
		data.getDataProcessor().setResult(result);
		data.getDataProcessor().notifyResult();
		
	}
}
