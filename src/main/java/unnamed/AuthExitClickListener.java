/*
 * Dialog button listener that marks the AuthActivity as cancelled and then closes it; the clicked
 * button index is ignored, so every button it is attached to does the same.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

public class AuthExitClickListener implements DialogInterface.OnClickListener {
    private AuthActivity activity;

    public AuthExitClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    /**
     * AuthActivity.setCancelled runs before finish(), while the activity is still alive.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AuthActivity.setCancelled(activity);
        activity.finish();
    }
}
