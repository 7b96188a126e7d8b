// Stand-in for the Xiaomi push SDK's PushMessageReceiver (shrunk names as the app calls them): hands on what a broadcast carries.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
	public static final String EXTRA_MESSAGE = "key_message";
	public static final String EXTRA_COMMAND = "key_command";

	@Override
	public void onReceive(Context context, Intent intent) {
		Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
		if (message instanceof MiPushMessage) {
			a(context, (MiPushMessage) message);
		}
		Object command = intent.getSerializableExtra(EXTRA_COMMAND);
		if (command instanceof MiPushCommandMessage) {
			a(context, (MiPushCommandMessage) command);
		}
	}

	/** A message came (onReceiveMessage). */
	public void a(Context context, MiPushMessage message) {
	}

	/** A command has a result (onCommandResult). */
	public void a(Context context, MiPushCommandMessage message) {
	}
}
