package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class UrlDispatchTask implements Runnable {
    private AuthActivity activity;
    private String url;
    
    public UrlDispatchTask(AuthActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
    
    /**
     * Hands the stored url to AuthActivity.loadUrl as a Runnable that can be posted.
     */
    @Override
    public void run() {
        AuthActivity.loadUrl(activity, url);
    }
}
