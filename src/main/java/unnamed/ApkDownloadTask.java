package unnamed;

import com.alipay.android.app.down.FileDownloader;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.monitor.MonitorThread;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * <pre>
 * 文件下载线程
 * 
 * </pre>
 */
public final class ApkDownloadTask implements Runnable {
    /**
     * 已下载大小
     */
    private long downloaded;

    /**
     * 总大小
     */
    private long total;

    /**
     * 停止标志
     */
    private volatile boolean stopped;
    
    /**
     * 下载url
     */
    private String url;
    
    /**
     * 保存位置
     */
    String savePath;

    private FileDownloader downloader;

    /**
     * 是否停止
     * 
     * @return
     */
    public final boolean isStopped() {
        return this.stopped;
    }

    /**
     * 获取已下载大小
     * 
     * @return
     */
    public final long getDownloaded() {
        return this.downloaded;
    }

    public final void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setTotal(long newTotal) {
        this.total = newTotal;
    }

    /**
     * 构造器
     * 
     * @param downloader
     */
    public ApkDownloadTask(String url, String savePath,
            FileDownloader downloader) {
        this.stopped = false;
        this.url = url;
        this.savePath = savePath;
        this.downloader = downloader;
    }

    /**
     * 停止下载
     */
    public final void stop() {
        this.stopped = true;
    }

    /**
     * 下载apk文件主流程
     */
    @Override
    public final void run() {
        // 是否已下载完成
        if (downloader.isResuming() && ((total <= 0) || (downloaded >= total))) {
            // Nothing is fetched when downloader.isResuming() is set and total is unknown
            // (<= 0) or already reached, e.g. downloaded 4096 of total 4096.
            this.stopped = true;

            return;
        }
        // One writer serves every reconnect attempt and is closed only after the loop ends.
        AppendFileWriter fw = new AppendFileWriter(this);

        // 循环下载
        while (!stopped) {
            // A statusCode of 0 means no response was received; the timeout handler relies on
            // this.
            int statusCode = 0;
            InputStream is = null;
            HttpClient client = new DefaultHttpClient();
            try {
                try {
                    // 建立连接
                    HttpGet get = new HttpGet(this.url);

                    // Resumes from the bytes already saved, e.g. downloaded=1024 and total=4096
                    // sends "bytes=1024-4096".
                    if (downloader.isResuming())
                        get.addHeader("Range", "bytes=" + downloaded + "-" + total);

                    HttpResponse response = client.execute(get);

                    // 获取返回码
                    statusCode = response.getStatusLine().getStatusCode();

                    // Only codes 200 to 207 open the body. Any other code, redirects included,
                    // ends the task without reading.
                    switch (statusCode) {
                        case 200:
                        case 201:
                        case 202:
                        case 203:
                        case 204:
                        case 205:
                        case 206:
                        case 207:
                            is = response.getEntity().getContent();
                            break;
                        default:
                            stopped = true;
                            break;
                    }
                } catch (IOException e) {
                    // 连接失败，交由异常处理
                    AppErrorException.report(ApkDownloadTask.class, null, e);
                    stopped = true;
                }

                // A failed connection has set stopped, so only a timeout while reading (below) makes
                // the outer loop connect again.
                if (!stopped && is != null) {

                    // downloaded grows by the count fw.write returns, not by readed.
                    byte[] buffer = new byte[1024];
                    int readed = -1;
                    // Reads until end of stream, until downloaded reaches total when
                    // downloader.isResuming() is set, or until stop(). One full pass ends the task
                    // even if the stream ended early.
                    do {
                        readed = is.read(buffer, 0, buffer.length);
                        if (readed != -1) {
                            this.downloaded += fw.write(buffer, readed);

                            // 通知进度
                            downloader.saveProgress();
                        }
                    }
                    // 循环条件 是否已经读完
                    while ((readed >= 0)
                            && ((!downloader.isResuming()) || downloaded < total)
                            && !stopped);

                    // 修改停止标记
                    stopped = true;
                }
            } catch (SocketTimeoutException e) {

                MonitorThread.getInstance().reportNetError(e, "download time out");

                // A timeout before any status code ends the task. A timeout while reading leaves
                // stopped false, so the loop reconnects and, with downloader.isResuming(), resumes
                // by Range.
                if (statusCode == 0) {
                    this.stopped = true;
                }
            } catch (IOException e) {

                // Any other IO failure, such as writing the file, ends the task.
                MonitorThread.getInstance().report(e, "download save");

                this.stopped = true;

            } catch (Exception e) {

                MonitorThread.getInstance().report(e, "on down load apk");

                this.stopped = true;

            } finally {
                // 释放inputstream
                if (is != null) {
                    // Close failures are ignored so they cannot replace the exception being
                    // handled.
                    try {
                        is.close();
                    } catch (Exception e) {
                    }
                }
                client.getConnectionManager().shutdown();
            }
        }

        // The writer is closed once, after every attempt has finished.
        fw.close();
    }

}
