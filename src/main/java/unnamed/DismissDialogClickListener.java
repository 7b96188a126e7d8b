package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button listener that dismisses the clicked dialog, whichever button was pressed.
 */
public class DismissDialogClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
