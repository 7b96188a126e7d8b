/*
 * Turns every checked-state change of a custom checkbox into a ValueChanged action dispatched by
 * the element.
 */
package unnamed;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.UICheckBox;
import com.alipay.android.mini.widget.CustomCheckbox;

public class CheckBoxChangeListener implements CustomCheckbox.OnCheckedChangeListener {
    private UICheckBox checkBox;

    public CheckBoxChangeListener(UICheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(boolean isChecked) {
        // isChecked is not passed on; the action carries only its type, with this listener as
        // sender.
        this.checkBox.dispatchAction(this, new ActionType(ActionType.Type.ValueChanged));
    }
}
