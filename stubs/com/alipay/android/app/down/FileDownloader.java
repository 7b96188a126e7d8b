// Stand-in for the payment SDK's FileDownloader: downloads a file on its own thread
// (FileDownloadRunnable with an ApkDownloadTask) and tells its listener the progress on the main
// thread. A download that was cut off resumes from the length noted in its ".tmp" file.
package com.alipay.android.app.down;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

import unnamed.ApkDownloadTask;
import unnamed.FileDownloadRunnable;

public class FileDownloader {
    public interface IDownloadProgress {
        void onDownloadFinished();

        void onDownloadProgress(float percent);

        void onDownloadFailed();
    }

    /** Tells the listener how the download stands. */
    public static class ProgressHandler extends Handler {
        private final FileDownloader downloader;

        public ProgressHandler(FileDownloader downloader) {
            super(Looper.getMainLooper());
            this.downloader = downloader;
        }

        @Override
        public void handleMessage(Message msg) {
            ApkDownloadTask task = downloader.task;
            IDownloadProgress listener = downloader.listener;
            // A task's end is told once, though the download thread may report it twice.
            if (listener == null || task != null && task == downloader.ended)
                return;
            if (task == null || task.isStopped())
                downloader.ended = task;
            if (task == null || task.isStopped() && (task.getDownloaded() <= 0
                    || task.getTotal() > 0 && task.getDownloaded() < task.getTotal()))
                listener.onDownloadFailed();
            else if (task.isStopped())
                listener.onDownloadFinished();
            else if (task.getTotal() > 0)
                listener.onDownloadProgress(100f * task.getDownloaded() / task.getTotal());
        }
    }

    private String url;
    private String filePath;
    private IDownloadProgress listener;
    private ApkDownloadTask task;
    private ApkDownloadTask ended;
    private boolean resume;

    public FileDownloader() {
    }

    public FileDownloader(byte unused) {
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setProgressListener(IDownloadProgress listener) {
        this.listener = listener;
    }

    /** A new download, not a resumed one. */
    public final void reset() {
        resume = false;
        task = null;
    }

    /** Resumes when an earlier download of the file was cut off. */
    public final void prepare() {
        resume = new File(getTempPath(this)).exists();
    }

    public final void start() {
        new Thread(new FileDownloadRunnable(this)).start();
    }

    public final void stop() {
        if (task != null)
            task.stop();
    }

    /** Whether this download resumes one that was cut off. */
    public final boolean isResuming() {
        return resume || task != null && task.getTotal() > 0;
    }

    /** Notes how far the download got, so that it can resume. */
    public final void saveProgress() {
        Properties config = new Properties();
        config.setProperty("downloaded", String.valueOf(task.getDownloaded()));
        config.setProperty("total", String.valueOf(task.getTotal()));
        try {
            FileOutputStream out = new FileOutputStream(getTempPath(this));
            try {
                config.store(out, null);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            stop();
        }
    }

    public static boolean isResumeDownload(FileDownloader d) {
        return d.resume;
    }

    public static void setResumeDownload(FileDownloader d, boolean resume) {
        d.resume = resume;
    }

    /** The length of the file at the url, or -1. */
    public static long fetchFileLength(FileDownloader d) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(d.url).openConnection();
            connection.setRequestMethod("HEAD");
            try {
                return connection.getContentLength();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return -1;
        }
    }

    public static void deleteTempFile(FileDownloader d) {
        new File(getTempPath(d)).delete();
        new File(d.filePath).delete();
    }

    /** Where the file comes from. */
    public static String getDir(FileDownloader d) {
        return d.url;
    }

    /** Where the file goes. */
    public static String getSdPath(FileDownloader d) {
        return d.filePath;
    }

    public static String getTempPath(FileDownloader d) {
        return d.filePath + ".tmp";
    }

    public static void setDownloadTask(FileDownloader d, ApkDownloadTask task) {
        d.task = task;
    }

    public static ApkDownloadTask getDownloadTask(FileDownloader d) {
        return d.task;
    }

    /** Restores how far a cut-off download got. */
    public static void loadConfig(FileDownloader d) {
        Properties config = new Properties();
        try {
            FileInputStream in = new FileInputStream(getTempPath(d));
            try {
                config.load(in);
            } finally {
                in.close();
            }
            d.task.setDownloaded(Long.parseLong(config.getProperty("downloaded", "0")));
            d.task.setTotal(Long.parseLong(config.getProperty("total", "0")));
        } catch (Exception e) {
            d.task.setDownloaded(0);
        }
    }
}
