package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class JsInjectTask implements Runnable {
    private AuthActivity activity;
    private String script;
    
    public JsInjectTask(AuthActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }
    
    @Override
    public void run() {
        try {
            // The script runs as a javascript: URL on the object from AuthActivity.getWebView. Any
            // failure is only printed.
            AuthActivity.getWebView(activity).loadUrl("javascript:" + this.script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
