/*
 * Shows a two-button system dialog for the pay activity after first removing its progress dialog.
 * Each button receives a listener only when its action array is non-null. The listeners are built
 * from this runnable, which keeps the activity and both action arrays in package-visible final
 * fields.
 */
package unnamed;

import android.text.TextUtils;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.widget.SystemDefaultDialog;
import com.alipay.android.mini.window.MiniPayActivity;

public class DialogShowRunnable implements Runnable {
	final MiniPayActivity activity;
	private String title;
	final ActionType[] positiveActions;
	final ActionType[] negativeActions;
	private String message;
	private String positiveText;
	private String negativeText;

	public DialogShowRunnable(MiniPayActivity activity, String title, ActionType[] positiveTypes, ActionType[] negativeTypes, String message, String positiveLabel, String negativeLabel) {
		this.activity = activity;
		this.title = title;
		positiveActions = positiveTypes;
		negativeActions = negativeTypes;
		this.message = message;
		positiveText = positiveLabel;
		negativeText = negativeLabel;
	}

	@Override
	public void run() {
		// The progress dialog is dismissed first so it does not stay over the new dialog.
		MiniPayActivity.dismissProgressDialog(activity);

		// An empty or null title falls back to a resource string.
		if (TextUtils.isEmpty(title))
			title = activity.getString(ResUtils.getStringId("mini_error_title_default"));

		// A null action array gives a null listener, so that button is passed to showDialog with
		// no click handler.
		FirstOptionClickListener firstListener = positiveActions == null ? null
				: new FirstOptionClickListener(this);
		SecondOptionClickListener secondListener = negativeActions == null ? null
				: new SecondOptionClickListener(this);
		
		SystemDefaultDialog.showDialog(activity, message, positiveText,
				firstListener, negativeText, secondListener);
	}
}
