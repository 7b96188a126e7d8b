/*
 * Dismisses the dialog passed to the constructor whenever the view this listener is attached to is
 * clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

	private Dialog dialog;
	
	public DialogDismissClickListener(Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
        this.dialog.dismiss();
	}
}
