/*
 * WebView client that cancels requests with SSL errors and lets AuthActivity.handleUrl claim
 * navigations before the WebView loads them.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.auth.AuthActivity;

public class AuthWebViewClient extends WebViewClient {
    private AuthActivity activity;
    
    public AuthWebViewClient(AuthActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling means the page with a certificate error is not loaded.
        handler.cancel();
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // When handleUrl returns true, loading stops and returning true keeps the WebView from
        // loading the url itself.
        if(AuthActivity.handleUrl(activity, url)) {
            view.stopLoading();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
