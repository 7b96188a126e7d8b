/*
 * Runs one file download against the state held in FileDownloader, reached through its static
 * accessors. A resumed download is checked against the remote length, and the target and temp
 * files are created if missing. The download task is started on its own thread, then polled: a
 * progress message goes out every 1.5 seconds while it runs and once more after it stops.
 */
package unnamed;

import com.alipay.android.app.down.FileDownloader;
import com.alipay.android.app.util.LogUtils;

import java.io.File;
import java.io.IOException;

public class FileDownloadRunnable implements Runnable {
	private FileDownloader downloader;
	
	public FileDownloadRunnable(FileDownloader downloader) {
		this.downloader = downloader;
	}
	
	@Override
	public void run() {
		FileDownloader.ProgressHandler handler = new FileDownloader.ProgressHandler(downloader);

        long l = -1;
        if (FileDownloader.isResumeDownload(downloader)) {
            l = FileDownloader.fetchFileLength(downloader);
            // On resume, a length of 0 or less counts as a failed fetch: one progress message is
            // sent and nothing is downloaded.
            if (l <= 0) {
                handler.sendEmptyMessage(0);
                return;
            }
        } else {
            // A fresh download discards any leftover temp file.
            FileDownloader.deleteTempFile(downloader);
        }

        String dir = FileDownloader.getDir(downloader);
        String sdPath = FileDownloader.getSdPath(downloader);

        FileDownloader.setDownloadTask(downloader, new ApkDownloadTask(dir, sdPath, downloader));

        ensureFileExists(sdPath);
        ensureFileExists(FileDownloader.getTempPath(downloader));

        if (FileDownloader.isResumeDownload(downloader)) {
        	FileDownloader.loadConfig(downloader);
        	
            long l2 = FileDownloader.getDownloadTask(downloader).getTotal();
            // If the saved total differs from the remote length, the partial data is stale. The
            // temp file is deleted and the counters reset, e.g. 0 of 2048 bytes for a new length
            // of 2048.
            if (l2 != l)
            {
            	FileDownloader.deleteTempFile(downloader);
            	FileDownloader.getDownloadTask(downloader).setDownloaded(0);
                FileDownloader.getDownloadTask(downloader).setTotal(l);
            }
        }

        new Thread(FileDownloader.getDownloadTask(downloader)).start();
        // The resume flag is cleared once the task has started, so a later run starts fresh unless
        // the flag is set again.
        FileDownloader.setResumeDownload(downloader, false);
        // 每1.5秒通知一次进度
        while (!FileDownloader.getDownloadTask(downloader).isStopped()) {
            try {
                Thread.sleep(1500L);
            } catch (InterruptedException e) {
				e.printStackTrace();
			}
            handler.sendEmptyMessage(0);
        }
        // A final message after the loop reports the state reached once the task stopped.
        handler.sendEmptyMessage(0);
	}
	
	/**
	 * Creates any missing parent directories and an empty file; a creation failure is only logged.
	 */
	private static void ensureFileExists(String path) {
		File target = new File(path);
        if (!target.exists()) {
            target.getParentFile().mkdirs();
            try {
				target.createNewFile();
			} catch (IOException e) {
				LogUtils.printExceptionStackTrace(e);
			}
        }
	}
}
