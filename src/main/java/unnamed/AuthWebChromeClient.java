/*
 * Watches WebView console output for messages with a fixed prefix and passes the text after the
 * prefix to AuthActivity.handleMessage as a command. Other console messages get only the default
 * handling.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.alipay.sdk.auth.AuthActivity;

public class AuthWebChromeClient extends WebChromeClient {
    private AuthActivity activity;
    
    public AuthWebChromeClient(AuthActivity activity) {
        this.activity = activity;
    }
    
    /**
     * 如果源码中js输出的信息以h5container.message: 开始，就将信息截取出来交给AuthActivity处理
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        String source = consoleMessage.message();
        if (TextUtils.isEmpty(source)) {
            return super.onConsoleMessage(consoleMessage);
        }

        String result = null;
        // For example "h5container.message: abc" yields "abc"; the startsWith check ensures
        // replaceFirst strips the prefix at the start.
        if (source.startsWith("h5container.message: ")) {
            result = source.replaceFirst("h5container.message: ", "");
        }

        // A message that is exactly the prefix leaves an empty result and is not handled.
        if (TextUtils.isEmpty(result)) {
            return super.onConsoleMessage(consoleMessage);
        }
        //处理js命令
        AuthActivity.handleMessage(activity, result);
        
        // Every path returns the default result, so handling a command does not change the return
        // value.
        return super.onConsoleMessage(consoleMessage);
    }
}
