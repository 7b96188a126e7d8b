package unnamed;

import android.view.View;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.UIIcon;

public class IconClickListener implements View.OnClickListener {

    private UIIcon icon;

    public IconClickListener(UIIcon icon) {
        super();
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        ActionType[] actionTypes;
        // The icon's own action event wins over getAction().
        if (this.icon.event != null) {
            actionTypes = ActionType.fromElementAction(this.icon.event);
        } else {
            actionTypes = ActionType.fromElementAction(this.icon.getAction());
        }
        // Actions run in array order; Flush goes to UIIcon.refreshImage(icon) instead of the
        // regular action path.
        for (ActionType actionType : actionTypes) {
            if (actionType.type == ActionType.Type.Flush) {
                UIIcon.refreshImage(this.icon);
            } else {
                this.icon.dispatchAction(this, actionType);
            }
        }
    }
}
