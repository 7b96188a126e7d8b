/*
 * Click listener that guards a button against repeat taps, then dispatches its actions.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.UIButton;

public class ButtonClickListener implements View.OnClickListener {

    private UIButton button;
    private Handler handler;

    public ButtonClickListener(UIButton button, Handler handler) {
        super();
        this.button = button;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // Clicks are disabled first, and message 0 goes to the supplied handler after 2000 ms.
        // ButtonClickHandler is one handler that turns clicking back on when it dispatches.
        UIButton.getButton(this.button).setClickable(false);
        this.handler.sendEmptyMessageDelayed(0, 2000);
        ActionType[] actionTypes;
        // The button's own action event wins over getAction().
        if (this.button.event != null) {
            actionTypes = ActionType.fromElementAction(this.button.event);
        } else {
            actionTypes = ActionType.fromElementAction(this.button.getAction());
        }
        // All resolved actions go out in one dispatchActions call, with the button as sender.
        this.button.dispatchActions(this.button, actionTypes);
    }
}
