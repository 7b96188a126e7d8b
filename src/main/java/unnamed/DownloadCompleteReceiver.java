/*
 * Broadcast receiver that reads a "downloadUrl" extra from each intent and, when it is non-empty,
 * starts the static update download for it. Intents without the extra are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.mini.window.MiniUpdateManager;

public class DownloadCompleteReceiver extends BroadcastReceiver {
	private MiniUpdateManager manager;
	
	public DownloadCompleteReceiver(MiniUpdateManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String downloadUrl = intent.getStringExtra("downloadUrl");
		if (!TextUtils.isEmpty(downloadUrl)) {
			MiniUpdateManager.downloadUpdate(downloadUrl);
		}
	}
}
