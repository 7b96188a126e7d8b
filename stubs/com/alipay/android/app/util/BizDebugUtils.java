// Stand-in for the payment SDK's debug helper: in debug builds an SMS is not sent but announced
// as sent, with the same broadcast the SMS receiver listens for.
package com.alipay.android.app.util;

import android.content.Context;
import android.content.Intent;

public class BizDebugUtils {
    public static void sendFakeSms(Context context, String api, String text) {
        Intent sent = new Intent("com.alipay.receiver.sms.sent");
        sent.putExtra("time_start", System.currentTimeMillis());
        context.sendBroadcast(sent);
    }
}
