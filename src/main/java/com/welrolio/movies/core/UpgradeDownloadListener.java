package com.welrolio.movies.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melnodex.http.callback.FileDownProgress;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.vo.UpgradeInfo;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Follows the upgrade package's download for the screen that offered it (the settings or the films
 * tab at launch): progress goes into notification 10001, the finished package is checked against
 * the upgrade's md5 and handed to the installer. A failure or a wrong md5 cancels the notification,
 * ends the download in the session and goes on to the screen's onError.
 */
public final class UpgradeDownloadListener implements ApiRequestListener {
	private final Context context;
	private final NotificationManager notificationManager;
	private final Notification downloadNotification;
	private final UpgradeInfo upgradeInfo;
	private final ApiRequestListener screen;

	public UpgradeDownloadListener(Context context, NotificationManager notificationManager,
		Notification downloadNotification, UpgradeInfo upgradeInfo, ApiRequestListener screen) {
		this.context = context;
		this.notificationManager = notificationManager;
		this.downloadNotification = downloadNotification;
		this.upgradeInfo = upgradeInfo;
		this.screen = screen;
	}

	@Override
	public void onError(Action action, Object exception) {
		if (notificationManager != null) {
			notificationManager.cancel(10001);
		}
		Session.getInstance(context).setDownloading(false);
		ShowMessage.show(context,context.getString(com.welrolio.movies.R.string.down_error));
		screen.onError(action, exception);
	}

	@Override
	public void onSuccess(Action action, Object returnValue) {
		if (returnValue instanceof FileDownProgress) {
			FileDownProgress p = (FileDownProgress) returnValue;
			int progress = (int) (((float) p.getDownloadedSize() / p.getTotalSize()) * 100);
			downloadNotification.contentView.setTextViewText(
					com.welrolio.movies.R.id.upgrade_progress_text, progress + "%");
			downloadNotification.contentView.setProgressBar(
					com.welrolio.movies.R.id.upgrade_progress, 100, progress, false);
			notificationManager.notify(10001,
					downloadNotification);
		} else if (returnValue instanceof File) {
			Session.getInstance(context).setDownloading(false);
			File down = (File) returnValue;
			String downmd5 = null;
			try {
				downmd5 = AppUtils.getMd5(FileUtils.readFileToByteArray(down));
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (downmd5 == null || !downmd5.equals(upgradeInfo.getMd5())) {
				onError(action, down);
			} else {
				ShowMessage.show(context, down.getAbsolutePath());
				// 取消通知
				if (notificationManager != null) {
					notificationManager.cancel(10001);
				}
				// 开始更新
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.parse("file://"
						+ down.getAbsolutePath()),
						"application/vnd.android.package-archive");
				context.startActivity(intent);
			}
		}
	}
}
