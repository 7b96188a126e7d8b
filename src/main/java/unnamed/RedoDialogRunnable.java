/*
 * Stops any download the helper holds, then shows a dialog with an empty message and two buttons,
 * redo and cancel. Redo gets a RedoClickListener and cancel a ResultWaitClickListener, both built
 * from this runnable.
 */
package unnamed;

import android.app.Activity;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.widget.SystemDefaultDialog;
import com.alipay.android.mini.window.MiniEventHandleHelper;

public class RedoDialogRunnable implements Runnable {

	final MiniEventHandleHelper helper;

	public RedoDialogRunnable(MiniEventHandleHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		// Stopping is skipped when the helper holds no downloader.
		if (MiniEventHandleHelper.getDownloader(helper) != null) {
			MiniEventHandleHelper.getDownloader(helper).stop();
		}

		Activity activity = MiniEventHandleHelper.getActivity(helper);
		MiniEventHandleHelper.getActivity(helper).getResources().getString(ResUtils.getStringId("confirm_title"));
		SystemDefaultDialog
				.showDialog(
						activity,
						"",
						MiniEventHandleHelper.getActivity(helper).getResources().getString(ResUtils.getStringId("mini_redo")),
						new RedoClickListener(this),
						MiniEventHandleHelper.getActivity(helper).getResources().getString(android.R.string.cancel),
						new ResultWaitClickListener(this));
	}
}
