/*
 * Click listener that resolves an element's action and dispatches it with this listener as sender.
 */
package unnamed;

import android.view.View;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.ElementAction;
import com.alipay.android.mini.uielement.IUIElement;

public class ElementClickListener implements View.OnClickListener {
    private IUIElement element;

    public ElementClickListener(IUIElement element) {
        this.element = element;
    }

    @Override
    public void onClick(View v) {
        // The element's own action event wins over getAction(); with neither, the click does
        // nothing.
        ElementAction action;
        if (this.element.event != null) {
            action = this.element.event;
        } else {
            action = this.element.getAction();
        }
        if (action != null) {
            // fromElementAction turns the one chosen action into an array, and the whole array
            // goes out in a single dispatchActions call.
            this.element.dispatchActions(this, ActionType.fromElementAction(action));
        }
    }
}
