package unnamed;

import com.alipay.sdk.auth.js.CallInfo;
import com.alipay.sdk.auth.js.JsBridge;

import org.json.JSONException;

public class JsBridgeCallTask implements Runnable {
    private JsBridge bridge;
    private CallInfo info;
    
    public JsBridgeCallTask(JsBridge jsBridge, CallInfo info) {
        this.bridge = jsBridge;
        this.info = info;
    }
    
    @Override
    public void run() {
        CallInfo.CallError error;
        // The call runs first. Only a result other than NONE_ERROR is reported back through
        // JsBridge.sendError, along with info.getClientId().
        error = JsBridge.call(bridge, info);
        try {
            if (error != CallInfo.CallError.NONE_ERROR) {
                JsBridge.sendError(bridge, info.getClientId(), error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
