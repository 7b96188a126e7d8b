/*
 * Downloads one image off the UI thread and hands it to an optional listener. doInBackground
 * passes the URL strings to downloadBitmap, which opens an HTTP connection, decodes the stream
 * with BitmapFactory, and always closes the stream and disconnects. onPostExecute then runs on the
 * UI thread and gives the Bitmap, or null, to the listener.
 */
package com.welrolio.movies.asynctask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 加载图片的异步任务。想要加载图片，诸如
 * <code>new DownloadImageTask(listener).execute(stringUrl);</code>
 *
 */
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

    /**
     * 图片下载完成监听接口
     *
     */
    public interface DownloadImageListner {
        /**
         * 图片加载完成，执行此方法
         *
         * @param bitmap 加载完的Bitmap对象
         */
        void imageDownloaded(Bitmap bitmap);
    }

    /**
     * May be null, in which case the downloaded Bitmap is simply dropped.
     */
    private DownloadImageListner listener;


    public DownloadImageTask(final DownloadImageListner listener) {
        this.listener = listener;
    }

    /**
     * 从远程下载图片
     * 
     * @param params String，图片地址
     * @return Bitmap，抓取成功为图片，失败为null
     */
    private static Bitmap downloadBitmap(String... params) {
        Bitmap d = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            // Only the first URL is used and any others are ignored; a call with no arguments
            // throws, because only IOException is caught.
            String url = params[0];
            // A malformed URL throws MalformedURLException, an IOException, so the method returns
            // null.
            URL aURL = new URL(url);
            conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, so null covers
            // both network and format failures.
            d = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed before disconnect so the connection is released after its input
            // is finished.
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
        return d;
    }

    // Download Bitmap from URL
    @Override
    protected Bitmap doInBackground(String... params) {
        return DownloadImageTask.downloadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        if (listener != null) {
            listener.imageDownloaded(result);
        }
    }
}
