package unnamed;

import com.alipay.android.app.exception.NetErrorException;
import com.alipay.sdk.auth.AuthActivity;

public class NetErrorHandlerTask implements Runnable {
    private AuthActivity activity;
    private Exception error;
    
    public NetErrorHandlerTask(AuthActivity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }
    
    @Override
    public void run() {
        // Only NetErrorException goes to showNetError. Any other exception, including a null
        // error, goes to finishOnError.
        if(error instanceof NetErrorException) {
            AuthActivity.showNetError(activity);
        } else {
            AuthActivity.finishOnError(activity);
        }
    }
}
