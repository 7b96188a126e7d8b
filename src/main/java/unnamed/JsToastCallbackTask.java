package unnamed;

import com.alipay.sdk.auth.js.CallInfo;
import com.alipay.sdk.auth.js.JsBridge;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class JsToastCallbackTask extends TimerTask {
    private JsBridge bridge;
    private CallInfo info;
    
    public JsToastCallbackTask(JsBridge jsBridge, CallInfo info) {
        this.bridge = jsBridge;
        this.info = info;
    }
    
    
    /**
     * On each timer run, sends a "callback" CallInfo carrying the original info.getClientId() and
     * {"toastCallBack":"true"}. The value is the string "true", not a boolean.
     */
    @Override
    public void run() {
        JSONObject param = new JSONObject();
        try {
            param.put("toastCallBack", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CallInfo callbackInfo = new CallInfo("callback");
        callbackInfo.setClientId(info.getClientId());
        callbackInfo.setParam(param);
        JsBridge.getCallback(bridge).callback(callbackInfo);
    }
}
