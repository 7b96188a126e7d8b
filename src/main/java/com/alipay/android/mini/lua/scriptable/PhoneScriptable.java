/*
 * Places calls and sends SMS through GlobalContext's context. sendSms either uses a debug fake
 * sender or registers a broadcast receiver, builds sent and delivered PendingIntents, picks the
 * SMS subscription by reflection and sends.
 */
package com.alipay.android.mini.lua.scriptable;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.SmsManager;

import com.alipay.android.app.SmsSendReceiver;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.BizDebugUtils;
import com.alipay.android.app.util.LogUtils;

import java.lang.reflect.Method;

public class PhoneScriptable implements IPhoneScriptable {
	@Override
	public final void call(String num) {
		// ACTION_CALL dials directly rather than opening the dialer, and NO_HISTORY keeps the call
		// activity off the back stack.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ num));
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		GlobalContext.getInstance().getContext().startActivity(intent);
	}
	
	@Override
	public final void sendSms(String api, String num) {
		Context ctx = GlobalContext.getInstance().getContext();
		SharedPreferences settings = ctx.getSharedPreferences("global_settings", Context.MODE_PRIVATE);
		boolean isAutoSendFakeSms = settings.getBoolean("is_auto_send_fake_sms", false);

		try {
			// The fake path needs both a debug build and the stored preference.
			if (GlobalConstant.DEBUG && isAutoSendFakeSms) {
				BizDebugUtils.sendFakeSms(ctx, api, num);
			} else {
				IntentFilter smsFilter = new IntentFilter();
				smsFilter.addAction("com.alipay.receiver.sms.sent");
				smsFilter.addAction("com.alipay.receiver.sms.successed");
				ctx.registerReceiver(new SmsSendReceiver(),
						smsFilter);

				SmsManager sm = SmsManager.getDefault();

				// create the sentIntent parameter
				Intent sentIntent = new Intent();
				sentIntent.setAction("com.alipay.receiver.sms.sent");
				sentIntent.putExtra("time_start", System.currentTimeMillis());
				// Request code 0 is shared, but the different actions keep the two PendingIntents
				// distinct.
				PendingIntent sentPI = PendingIntent.getBroadcast(ctx,
						0, sentIntent, 0);

				// create the deliverIntent parameter
				Intent deliverIntent = new Intent();
				deliverIntent.setAction("com.alipay.receiver.sms.successed");
				deliverIntent.putExtra("time_start", System.currentTimeMillis());
				PendingIntent deliverPI = PendingIntent.getBroadcast(ctx, 0,
						deliverIntent, 0);

                try {
                    // The method is found at runtime; if it is missing or fails, the error is
                    // printed and the message still goes out.
                    Method method = sm.getClass().getMethod(
                            "setPreferredSmsSubscription",
                            int.class);
                    method.invoke(sm, GlobalContext.getInstance().getSmsSubscription());

                } catch (Exception e) {
                    e.printStackTrace();
                }

				// The first parameter is sent as the destination and the second as the body, and a
				// null service centre means the default one.
				sm.sendTextMessage(api, null, num, sentPI, deliverPI);
			}
		} catch (Exception e) {
			LogUtils.printExceptionStackTrace(e);
		}
	}
}
