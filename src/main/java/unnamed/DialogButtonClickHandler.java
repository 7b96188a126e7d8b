/*
 * Dialog click handler that forwards the stored button's actions to the pay activity's
 * dispatchActions, whatever dialog or button index the click reports.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.mini.window.MiniPayActivity;
import com.alipay.android.mini.window.UIFormDialog;

public final class DialogButtonClickHandler implements DialogInterface.OnClickListener {
	private MiniPayActivity activity;
	private UIFormDialog.DialogButton button;

	public DialogButtonClickHandler(final MiniPayActivity activity, final UIFormDialog.DialogButton button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dispatchActions(button.actions);
	}
}
