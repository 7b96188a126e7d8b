/*
 * Downloads an image over HTTP on whichever thread runs it and decodes it into the login
 * activity's shared captchaBitmap field. It then posts a message to the activity's messageHandler
 * whose what code, taken from imageType, tells the receiving handler which view should show that
 * bitmap. The bitmap is written before the message is sent, so the handler reads the new image. On
 * a bad URL or an I/O error the trace is printed and no message is sent.
 */
package com.welrolio.movies.activity;

import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/* package */final class AvatarDownloadTask implements Runnable {
	
	private LoginActivity activity;
	
	private String imageUrl;
	private String imageType;

	/* package */AvatarDownloadTask(LoginActivity activity, String imageUrl, String imageType) {
		this.activity = activity;
		this.imageUrl = imageUrl;
		this.imageType = imageType;
	}

	@Override
	public final void run() {
		URL url = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			url = new URL(this.imageUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			is = conn.getInputStream();
			// BitmapFactory.decodeStream returns null when the bytes cannot be decoded, and the
			// message is still sent in that case.
			this.activity.captchaBitmap = BitmapFactory.decodeStream(is);
			Message msg = new Message();
			// A new Message starts with what 0, so any imageType other than "1" (for example "2")
			// is posted as code 0.
			if (this.imageType.equals("0")) {
				msg.what = 0;
			} else if (this.imageType.equals("1")) {
				msg.what = 1;
			}
			this.activity.messageHandler.sendMessage(msg);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
