// Stand-in for the payment SDK's shared HTTP client. Requests go to the stand-in server in
// process (see RequestUtils), so there is no connection to release.
package com.alipay.android.app.net;

public class MspHttpClient {
    private static MspHttpClient instance;

    public static synchronized MspHttpClient getInstance() {
        if (instance == null)
            instance = new MspHttpClient();
        return instance;
    }

    public final void release() {
    }
}
