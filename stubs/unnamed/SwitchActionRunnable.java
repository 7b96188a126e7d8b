// Stand-in for the payment SDK's deferred action of a switch.
package unnamed;

import com.alipay.android.mini.event.ActionType;

final class SwitchActionRunnable implements Runnable {
    private final SwitchCheckedListener listener;
    private final Object source;
    private final ActionType action;

    SwitchActionRunnable(SwitchCheckedListener listener, Object source, ActionType action) {
        this.listener = listener;
        this.source = source;
        this.action = action;
    }

    @Override
    public void run() {
        listener.uiSwitch.dispatchAction(source, action);
    }
}
