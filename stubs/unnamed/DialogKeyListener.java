// Stand-in for the payment SDK's key listener of its dialogs: the back key does not close them.
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
