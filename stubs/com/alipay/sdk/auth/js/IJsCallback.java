package com.alipay.sdk.auth.js;

/** Stand-in for the bridge's way back to the auth page. */
public interface IJsCallback {
    void a(CallInfo callInfo);
}
