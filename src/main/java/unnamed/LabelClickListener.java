package unnamed;

import android.view.View;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.ElementAction;
import com.alipay.android.mini.uielement.UILabel;

/**
 * Toggles a label between two action sets on each click. When the label's visible flag is set, it
 * dispatches the true action; otherwise it dispatches the false action. It then flips the flag.
 */
public class LabelClickListener implements View.OnClickListener {

	private UILabel label;
	
	public LabelClickListener(UILabel label) {
		this.label = label;
	}
	
	@Override
	public void onClick(View v) {
		ActionType[] actions = null;
		// For example, a label with the flag set runs its true action and ends with the flag
		// cleared, so the next click runs the false action.
		if (UILabel.isVisible(this.label)) {
            actions = ActionType.fromElementAction(new ElementAction(UILabel.getTrueAction(this.label)));
        } else {
            actions = ActionType.fromElementAction(new ElementAction(UILabel.getFalseAction(this.label)));
        }
        // The flag flips only when actions were produced, so a null result leaves the label in the
        // same state for the next click.
        if (actions != null) {
        	for (ActionType actionType : actions) {
        		this.label.dispatchAction(this, actionType);
        	}
            UILabel.setVisible(this.label, !UILabel.isVisible(this.label));
        }
	}
}
