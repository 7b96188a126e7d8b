package unnamed;

import android.view.View;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.ElementAction;
import com.alipay.android.mini.uielement.UILink;

/**
 * On click, converts the link's element action into ActionType values and dispatches them with the
 * link as the source. A link without an element action does nothing.
 */
public class LinkClickListener implements View.OnClickListener {

	private UILink link;
	
	public LinkClickListener(UILink link) {
		this.link = link;
	}
	
	@Override
	public void onClick(View v) {
		ElementAction action = this.link.getElementAction();
        if (action != null) {
            ActionType[] actions = ActionType.fromElementAction(action);
            this.link.dispatchActions(this.link, actions);
        }
	}
}
