// Stand-in for the Xiaomi push SDK's MiPushClient: no push service here, so registering never completes.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

	/** Registers for push. */
	public static void registerPush(Context context, String appId, String appKey) {
		if (Logger.logger != null) {
			Logger.logger.log("register " + appId + ": no push service here");
		}
	}

	/** The registration id, null until registered. */
	public static String getRegId(Context context) {
		return null;
	}
}
