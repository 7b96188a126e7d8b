// Stand-in for a call between the auth page and the app: its function, client id and parameters.
package com.alipay.sdk.auth.js;

import org.json.JSONException;
import org.json.JSONObject;

public class CallInfo {
    public enum CallError {
        NONE_ERROR, FUNCTION_NOT_FOUND, INVALID_PARAMETER
    }

    private final String func;
    private String clientId;
    private JSONObject param = new JSONObject();

    public CallInfo(String func) {
        this.func = func;
    }

    public final String getFunc() {
        return func;
    }

    public final String getClientId() {
        return clientId;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setParam(JSONObject param) {
        this.param = param;
    }

    final JSONObject getParam() {
        return param;
    }

    public final String toJson() {
        try {
            return new JSONObject().put("func", func).put("clientId", clientId).put("param", param).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
