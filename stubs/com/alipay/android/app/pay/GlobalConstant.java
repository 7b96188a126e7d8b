// Stand-in for the payment SDK's constants. The gateway and log URLs name the stand-in server,
// which answers in process (see RequestUtils); no request leaves the machine.
package com.alipay.android.app.pay;

public class GlobalConstant {
    public static final String API_VERSION = "4.0.3";
    public static final String PLATFORM = "android";
    public static final boolean DEBUG = false;
    public static final boolean sdkMode = false;
    /** An ended cashier takes its pay with it. */
    public static final String CLEAR_ON_DESTROY = "true";
    public static final String GATEWAY_URL = "http://msp.example/gateway";
    public static final String LOG_URL = "http://msp.example/log";
}
