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
        // The null check makes a second dismiss a no-op. Clearing the field lets
        // ShowLoadingDialogTask store a new dialog.
        if (AuthActivity.a(activity) != null) {
            AuthActivity.a(activity).dismiss();
            AuthActivity.a(activity, (MiniProgressDialog) null);
        }
    }
}
