// Stand-in for the bridge's way back to the auth page.
package com.alipay.sdk.auth.js;

public interface IJsCallback {
    void callback(CallInfo callInfo);
}
