package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthRetryTask implements Runnable {
    private AuthActivity activity;
    
    public AuthRetryTask(AuthActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Calls AuthActivity.finishOnError, the same path NetErrorHandlerTask takes for non-network
     * errors.
     */
    @Override
    public void run() {
        AuthActivity.finishOnError(activity);
    }
}
