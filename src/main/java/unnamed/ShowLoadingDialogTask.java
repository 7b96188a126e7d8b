/*
 * Creates a new progress dialog, stores it on the AuthActivity, gives it a fixed message and shows
 * it.
 */
package unnamed;

import com.alipay.android.mini.widget.MiniProgressDialog;
import com.alipay.sdk.auth.AuthActivity;

public class ShowLoadingDialogTask implements Runnable {
    private AuthActivity activity;
    
    public ShowLoadingDialogTask(AuthActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AuthActivity.setProgressDialog(activity, new MiniProgressDialog(activity));
        AuthActivity.getProgressDialog(activity).setMessage("\u52a0\u8f7d\u4e2d");
        // The back key cannot dismiss it; DismissProgressTask is what closes it.
        AuthActivity.getProgressDialog(activity).setCancelable(false);
        AuthActivity.getProgressDialog(activity).show();
    }
}
