package unnamed;

import android.view.View;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.event.ActionType$Type;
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
        // The icon's own action e wins over H().
        if (this.icon.e != null) {
            actionTypes = ActionType.a(this.icon.e);
        } else {
            actionTypes = ActionType.a(this.icon.H());
        }
        // Actions run in array order; Flush goes to UIIcon.a(icon) instead of the regular action
        // path.
        for (ActionType actionType : actionTypes) {
            if (actionType.a == ActionType$Type.Flush) {
                UIIcon.a(this.icon);
            } else {
                this.icon.a(this, actionType);
            }
        }
    }
}
