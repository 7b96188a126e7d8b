// Stand-in for the payment SDK's element root: an element of a form, its action and how its
// events reach the form. The SDK calls several members under two names.
package com.alipay.android.mini.uielement;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.event.MiniEventArgs;
import com.alipay.android.mini.window.IUIForm;

public abstract class IUIElement {
    /** The element's own action. */
    public ElementAction event;
    protected IUIForm form;
    protected IUIElement parent;

    /** The element's action, or else its parent's. */
    public ElementAction getAction() {
        return event != null ? event : parent != null ? parent.getAction() : null;
    }

    public final ElementAction getElementAction() {
        return getAction();
    }

    public final boolean handleEvent(Object source, MiniEventArgs args) {
        return form != null && form.onEvent(source, args);
    }

    public final void dispatchAction(Object source, ActionType action) {
        handleEvent(source, new MiniEventArgs(action));
    }

    public final void dispatchActions(Object source, ActionType[] actions) {
        for (ActionType action : actions)
            dispatchAction(source, action);
    }

    public final IUIElement getParent() {
        return parent;
    }

    public final BaseComponent getParentComponent() {
        return (BaseComponent) parent;
    }
}
