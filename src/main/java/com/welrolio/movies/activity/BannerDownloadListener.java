/*
 * Download callback for the banner web view: each download URL is opened with an ACTION_VIEW
 * intent so another app handles it, and the other arguments are ignored.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 活动页中的下载链接交给系统浏览器下载
 */
final class BannerDownloadListener implements DownloadListener {
	private BannerWebviewActivity activity;

	BannerDownloadListener(BannerWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
