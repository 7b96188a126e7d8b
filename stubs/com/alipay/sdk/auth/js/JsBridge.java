// Stand-in for the auth page's bridge: runs what the page calls. Only "toast" is known: it shows
// the param's "content" as a toast and is answered once the toast has been shown.
package com.alipay.sdk.auth.js;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsToastCallbackTask;

public class JsBridge {
    private final Context context;
    private final IJsCallback callback;
    private final Timer timer = new Timer();

    public JsBridge(Context context, IJsCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static IJsCallback getCallback(JsBridge bridge) {
        return bridge.callback;
    }

    public static CallInfo.CallError call(JsBridge bridge, CallInfo info) {
        if (!"toast".equals(info.getFunc()))
            return CallInfo.CallError.FUNCTION_NOT_FOUND;
        final Context context = bridge.context;
        final String text = info.getParam().optString("content");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
        bridge.timer.schedule(new JsToastCallbackTask(bridge, info), 2000);
        return CallInfo.CallError.NONE_ERROR;
    }

    /** Tells the page that its call failed. */
    public static void sendError(JsBridge bridge, String clientId, CallInfo.CallError error) throws JSONException {
        CallInfo info = new CallInfo("callback");
        info.setClientId(clientId);
        info.setParam(new JSONObject().put("error", error.ordinal()));
        bridge.callback.callback(info);
    }
}
