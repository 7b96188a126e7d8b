/*
 * Dialog click listener with the same behaviour as AuthExitClickListener: any button marks the
 * AuthActivity as cancelled and finishes it, since neither dialog nor which is read.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

public class AuthExitDialogClickListener implements DialogInterface.OnClickListener {
    private AuthActivity activity;
    
    public AuthExitDialogClickListener(AuthActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Same order as AuthExitClickListener: AuthActivity.setCancelled first, then finish()
     * closes the activity.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AuthActivity.setCancelled(activity);
        activity.finish();
    }
}
