/*
 * Turns a dialog item choice into form actions. The clicked index picks one entry of the actions
 * array, which is converted to ActionType values and run by the form.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.ElementAction;
import com.alipay.android.mini.window.IUIForm;

public final class FormActionClickListener implements DialogInterface.OnClickListener {

	private IUIForm form;
	private ElementAction[] actions;
	
	public FormActionClickListener(IUIForm form, ElementAction[] actions) {
		this.form = form;
		this.actions = actions;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is used directly as an index into actions, so it must lie within the array's
		// bounds.
		this.form.performActions(this.form, ActionType.fromElementAction(this.actions[which]));
	}
}
