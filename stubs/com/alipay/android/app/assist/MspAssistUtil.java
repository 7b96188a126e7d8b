// Stand-in for the payment SDK's links to the wallet app (fingerprint check, app start). The
// wallet is outside this app, so there is nothing to start.
package com.alipay.android.app.assist;

import android.util.Log;

public class MspAssistUtil {
    public static void launchApp() {
        Log.i("msp", "no wallet app to launch");
    }

    public static void startFingerprint() {
        Log.i("msp", "no wallet app for a fingerprint check");
    }
}
