// Stand-in for the payment SDK's step after the user left the cashier: its keyboard goes down.
package unnamed;

import com.alipay.android.mini.keyboard.MiniKeyboardUtil;
import com.alipay.android.mini.window.AbsActivity;

public class LeaveHintRunnable implements Runnable {
    private final AbsActivity activity;

    public LeaveHintRunnable(AbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AbsActivity.isAppInBackground(activity))
            MiniKeyboardUtil.hideKeyboard(activity);
    }
}
