/*
 * Shows a confirmation dialog about cancelling the wallet install, with OK and Cancel labels, and
 * stores the dialog returned by showDialog in the helper. The button labels come from the
 * activity's resources and the platform's standard strings.
 */
package unnamed;

import android.app.Activity;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.widget.SystemDefaultDialog;
import com.alipay.android.mini.window.MiniEventHandleHelper;

public class InstallWalletDialogRunnable implements Runnable {

	final MiniEventHandleHelper helper;

	public InstallWalletDialogRunnable(MiniEventHandleHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		Activity activity = MiniEventHandleHelper.getActivity(helper);
		MiniEventHandleHelper.getActivity(helper).getResources().getString(ResUtils.getStringId("confirm_title"));
		// Both click listeners are built from this runnable, which keeps the helper in a
		// package-visible final field.
		MiniEventHandleHelper.setDialog(
				helper, 
				SystemDefaultDialog.showDialog(
				activity,
				MiniEventHandleHelper.getActivity(helper).getResources().getString(ResUtils.getStringId("mini_canel_install_wallet")),
				MiniEventHandleHelper.getActivity(helper).getResources().getString(android.R.string.ok),
				new CancelClickListener(this),
				MiniEventHandleHelper.getActivity(helper).getResources().getString(android.R.string.cancel),
				new ConfirmClickListener(this)));
	}
}
