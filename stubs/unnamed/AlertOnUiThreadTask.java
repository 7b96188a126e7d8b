// Stand-in for the payment SDK's step before an alert: the keyboard goes down.
package unnamed;

import com.alipay.android.mini.keyboard.MiniKeyboardUtil;
import com.alipay.android.mini.window.IUIForm;
import com.alipay.android.mini.window.MiniEventHandleHelper;

public class AlertOnUiThreadTask implements Runnable {
    private final MiniEventHandleHelper helper;
    private final IUIForm form;

    public AlertOnUiThreadTask(MiniEventHandleHelper helper, IUIForm form) {
        this.helper = helper;
        this.form = form;
    }

    @Override
    public void run() {
        MiniKeyboardUtil.hideKeyboard(MiniEventHandleHelper.getActivity(helper));
    }
}
