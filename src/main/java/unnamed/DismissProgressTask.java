/*
 * Closes the AuthActivity's progress dialog, if one is set, and clears the stored reference.
 */
package unnamed;

import com.alipay.android.mini.widget.MiniProgressDialog;
import com.alipay.sdk.auth.AuthActivity;

public class DismissProgressTask implements Runnable {
    private AuthActivity activity;
    
    public DismissProgressTask(AuthActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        if (AuthActivity.getProgressDialog(activity) != null) {
            AuthActivity.getProgressDialog(activity).dismiss();
            // Clearing the reference makes a second run find null and do nothing.
            AuthActivity.setProgressDialog(activity, (MiniProgressDialog) null);
        }
    }
}
