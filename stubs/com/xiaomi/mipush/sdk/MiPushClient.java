// Stand-in for the Xiaomi push SDK's MiPushClient (shrunk names as the app calls them): no push service here, so registering never completes.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

	/** Registers for push (registerPush). */
	public static void a(Context context, String appId, String appKey) {
		if (Logger.logger != null) {
			Logger.logger.a("register " + appId + ": no push service here");
		}
	}

	/** The registration id (getRegId), null until registered. */
	public static String e(Context context) {
		return null;
	}
}
