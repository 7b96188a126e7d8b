/*
 * Handler that makes the button clickable again after each message it dispatches.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alipay.android.mini.uielement.UIButton;

public class ButtonClickHandler extends Handler {
    private UIButton button;

    public ButtonClickHandler(UIButton button) {
        super();
        this.button = button;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // super.dispatchMessage runs the message first. The re-enable follows for any message, and
        // is skipped while getButton returns null.
        super.dispatchMessage(msg);
        if (UIButton.getButton(this.button) != null) {
            UIButton.getButton(this.button).setClickable(true);
        }
    }
}
