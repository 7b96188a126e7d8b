/*
 * Shows the pay activity's progress dialog with the first argument as its message, or a loading
 * string when args is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.widget.MiniProgressDialog;
import com.alipay.android.mini.window.MiniPayActivity;

public class ProgressDialogRunnable implements Runnable {
	private MiniPayActivity activity;
	private String[] args;
	
	public ProgressDialogRunnable(MiniPayActivity activity, String[] args) {
		this.activity = activity;
		this.args = args;
	}
	
	@Override
	public void run() {
		String message = activity.getString(ResUtils.getStringId("mini_loading"));
		if (args != null && args.length > 0) {
			message = args[0];
		}
		// The dialog is rebuilt only when none exists, it is hidden, or its message differs. A
		// visible dialog already showing the same text is left alone, so repeated calls change
		// nothing.
		if (MiniPayActivity.getProgressDialog(activity) == null ||
				!MiniPayActivity.getProgressDialog(activity).isShowing() || !TextUtils.equals(MiniPayActivity.getProgressDialog(activity).getMessage(), message)) {
			MiniPayActivity.dismissProgressDialog(activity);
			// A new dialog is created only when the activity holds none; otherwise the existing
			// one is reused.
			if (MiniPayActivity.getProgressDialog(activity) == null) {
				MiniPayActivity.setProgressDialog(activity, new MiniProgressDialog(activity));
			}
			// Not cancelable, so the back key does not close it.
			MiniPayActivity.getProgressDialog(activity).setCancelable(false);
			MiniPayActivity.getProgressDialog(activity).setMessage(message);
			MiniPayActivity.getProgressDialog(activity).show();
		}
	}
}
