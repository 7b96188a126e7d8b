/*
 * Handles checkbox toggles for a UISwitch. It marks the switch modified when the new state differs
 * from the switch's checked state. When both the on-true and on-false actions are set, it posts
 * the actions for the new state to the checkbox as SwitchActionRunnable tasks, each 30 ms later.
 */
package unnamed;

import android.text.TextUtils;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.ElementAction;
import com.alipay.android.mini.uielement.UISwitch;
import com.alipay.android.mini.widget.CustomCheckbox;

public class SwitchCheckedListener implements
CustomCheckbox.OnCheckedChangeListener {

	final UISwitch uiSwitch;
	
	public SwitchCheckedListener(UISwitch uiSwitch) {
		this.uiSwitch = uiSwitch;
	}
	
	@Override
	public final void onCheckedChanged(boolean enable) {
        if (enable != UISwitch.isSwitchChecked(this.uiSwitch)) {
            this.uiSwitch.setModified(true);
        } else {
            this.uiSwitch.setModified(false);
        }
        // If either action string is empty or null, only the modified flag changes and no action
        // runs, even for the state whose action is set.
        if ((TextUtils.isEmpty(UISwitch.getOnTrueAction(this.uiSwitch))) || (TextUtils.isEmpty(UISwitch.getOnFalseAction(this.uiSwitch)))) {
            return;
        }
        ActionType[] actions = null;
        if (enable) {
            actions = ActionType.fromElementAction(new ElementAction(UISwitch.getOnTrueAction(this.uiSwitch)));
        } else {
            actions = ActionType.fromElementAction(new ElementAction(UISwitch.getOnFalseAction(this.uiSwitch)));
        }
        if ((actions != null) && (actions.length > 0)) {
        	for (ActionType actionType : actions) {
                // Each action gets its own runnable with the same 30 ms delay, so all of them run
                // after this callback returns, in the order they were posted.
                UISwitch.getCheckbox(this.uiSwitch).postDelayed(new SwitchActionRunnable(this, this, actionType), 30L);
        	}
        }
	}
}
