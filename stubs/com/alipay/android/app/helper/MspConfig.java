// Stand-in for the payment SDK's MspConfig: the gateway the SDK talks to (the stand-in server,
// see RequestUtils) and how it names itself there.
package com.alipay.android.app.helper;

import android.os.Build;

import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.tid.TidInfo;

public class MspConfig {
    private static MspConfig instance;

    public static synchronized MspConfig getInstance() {
        if (instance == null)
            instance = new MspConfig();
        return instance;
    }

    public final String getUserAgent(TidInfo tidInfo, boolean full) {
        String ua = "msp/" + GlobalConstant.API_VERSION + " (" + GlobalConstant.PLATFORM + ")";
        if (full)
            ua += " " + Build.MODEL + " tid=" + (tidInfo == null ? "" : tidInfo.getTid());
        return ua;
    }

    public final boolean isDebug() {
        return GlobalConstant.DEBUG;
    }

    public final String getGatewayUrl() {
        return GlobalConstant.GATEWAY_URL;
    }
}
