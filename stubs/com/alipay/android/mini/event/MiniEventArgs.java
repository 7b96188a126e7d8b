// Stand-in for the payment SDK's event arguments: the action that was fired.
package com.alipay.android.mini.event;

public class MiniEventArgs {
    private final ActionType action;

    public MiniEventArgs(ActionType action) {
        this.action = action;
    }

    public final ActionType getAction() {
        return action;
    }

    /** A named value of the action's JSON, such as the text of a Toast. */
    public String getValue(String key) {
        return action.getJson().optString(key, action.getParams());
    }
}
