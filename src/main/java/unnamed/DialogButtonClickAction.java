/*
 * Click listener for a form dialog button that passes the button's action list to the activity's
 * dispatchActions; the dialog and the reported button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.mini.window.MiniPayActivity;
import com.alipay.android.mini.window.UIFormDialog;

public final class DialogButtonClickAction implements DialogInterface.OnClickListener {
	private MiniPayActivity activity;
	private UIFormDialog.DialogButton button;

	public DialogButtonClickAction(MiniPayActivity activity, UIFormDialog.DialogButton button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		activity.dispatchActions(button.actions);
	}
}
