// Stand-in for the payment SDK's SMS receiver: notes how a sent SMS went, once.
package com.alipay.android.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class SmsSendReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("msp", intent.getAction() + " " + getResultCode() + " after "
                + (System.currentTimeMillis() - intent.getLongExtra("time_start", 0)) + " ms");
        context.unregisterReceiver(this);
    }
}
