package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthCallbackTask implements Runnable {
    private AuthActivity activity;
    
    public AuthCallbackTask(AuthActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Wraps AuthActivity.reload as a Runnable so it can be posted elsewhere.
     */
    @Override
    public void run() {
        AuthActivity.reload(activity);
    }
}
