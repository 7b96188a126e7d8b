/*
 * Uploads log files from past days and removes them, but only while the device is on Wi-Fi.
 * runTask walks each subfolder of the configured log directory, skipping the one named for today.
 * For each file of at least 20480 bytes it calls uploadLogFile, which reads the file as JSON lines
 * through loadLogs and posts them in one request. A file is deleted through deleteFile after a
 * successful upload, or after a failed one when the whole log directory is over 1048576 bytes.
 * Folders left empty are then deleted too.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.app.monitor.MonitorEnum;
import com.alipay.android.app.monitor.SystemTimeTask;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.sys.DeviceInfo;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.sys.NetConnectionType;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.lib.plusin.protocol.RequestUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

/** 日志文件上传任务 */
public final class LogUploadTask extends SystemTimeTask {
    public LogUploadTask(Context app) {
        super(app);
    }

    @Override
    protected final void runTask() {
        // Nothing happens when the task is cancelled or the connection is not Wi-Fi.
        if (!isCancelled() && DeviceInfo.getNetConnectionType() == NetConnectionType.WIFI) {
            try {
                String basePath = GlobalContext.getInstance().getLogConfig().getLogDir();
                File cacheDir = new File(basePath);
                if (cacheDir.exists()) {
                    File[] logDirs = cacheDir.listFiles();
                    for (int i = 0; i < logDirs.length; i++) {
                        File dir = logDirs[i];
                        String dirName = dir.getName();
                        // Folder names are compared with the current date in yyyy-MM-dd form, so
                        // only today's folder is left alone. Folders from other days, and folders
                        // with other names, are processed.
                        String today = MonitorReporter.formatCurrentDate("yyyy-MM-dd");
                        if (!TextUtils.equals(dirName, today)) {
                            File[] files = dir.listFiles();
                            // The null check covers entries that are plain files, for which
                            // listFiles returns null.
                            for (int j = 0; files != null && j < files.length; j++) {
                                File file = files[j];
                                // A failure on one file is swallowed so the loop moves on to the
                                // next file.
                                try {
                                    long length = file.length();
                                    GlobalContext.getInstance().getLogConfig().getMaxSize();
                                    // Only files of 20480 bytes or more are handled; a 5000-byte
                                    // file, for example, stays until it grows.
                                    if (length >= 20480) {
                                        // After a failed upload the file is kept unless the whole
                                        // log directory, summed by sizeOf, exceeds 1048576 bytes;
                                        // then it is dropped without being sent.
                                        if (uploadLogFile(file)) {
                                            deleteFile(file);
                                        } else if (sizeOf(cacheDir) > 1048576) {
                                            deleteFile(file);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                            // A folder with no entries left is removed, and a null listing also
                            // counts as empty.
                            if (dir.listFiles() == null
                                    || dir.listFiles().length == 0) {
                                deleteFile(dir);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final boolean isPeriodic() {
        return true;
    }

    /**
     * Sums file sizes under a path recursively. A plain file returns its own length, and an empty
     * folder counts as 0.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }

    /**
     * Posts the whole file as the logs array of one JSON body and turns the reply status into a
     * result, where true means the file may be deleted. A 404 gives false when the name contains
     * the AppCrash or UI value after its first character, and true otherwise. Other statuses below
     * 400 or at 500 and above give true, other 4xx give false, and any exception gives false.
     */
    private boolean uploadLogFile(File fileToUpload) {
        boolean uploaded = true;
        HttpResponse response = null;
        try {
            JSONObject obj = new JSONObject();
            JSONArray logs = new JSONArray();
            JSONObject data = new JSONObject();
            data.put("namespace", "com.alipay.logs");
            data.put("api_name", "log");
            data.put("api_version", GlobalConstant.API_VERSION);
            data.put("device", Build.MODEL);
            data.put("logs", logs);
            obj.put("data", data);
            // logs is already attached to data, so filling it after the put still lands in the
            // posted body.
            loadLogs(fileToUpload, logs);
            String json = obj.toString();
            response = RequestUtils.post(getContext(), GlobalConstant.LOG_URL, json);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 404) {
                boolean isEmpty;
                String filename = fileToUpload.getName();
                // indexOf > 0 needs the tag after the first character, so a name that starts with
                // the tag counts as not matching.
                if (filename.indexOf(MonitorEnum.AppCrash.getValue()) > 0) {
                    return false;
                } else {
                    if (filename.indexOf(MonitorEnum.UI.getValue()) <= 0) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                }
                return isEmpty;
            } else if (statusCode < 400 || statusCode >= 500) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            uploaded = false;
            return uploaded;
        } finally {
            // The response stream is closed on every path, including the early returns.
            if (response != null) {
                try {
                    response.getEntity().getContent().close();
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Appends each line of a readable file to data as a JSONObject; an unreadable file adds
     * nothing. A line that is not valid JSON stops reading but keeps the lines already added, and
     * the reader is closed on every path.
     */
    private static void loadLogs(File logFile, JSONArray data) {
        if (logFile.canRead()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(logFile));
                while (true) {
                    String content = bufferedReader.readLine();
                    if (content != null) {
                        data.put(new JSONObject(content));
                    } else {
                        try {
                            bufferedReader.close();
                            return;
                        } catch (IOException e) {
                            return;
                        }
                    }
                }
            } catch (Exception e2) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e3) {
                    }
                }
            } catch (Throwable t) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e4) {
                    }
                }
                throw t;
            }
        }
    }

    /**
     * Deletes through a spawned sh process. A file gets rm, and any other existing absolute path,
     * such as a folder, gets rm -rf. A missing path, or a relative path that is not a file, builds
     * no command, so nothing runs.
     */
    private static void deleteFile(File fileToDelete) {
        String command = null;
        if (fileToDelete.exists() && fileToDelete.isFile()) {
            command = "rm " + fileToDelete.getAbsolutePath();
        } else if (fileToDelete.exists() && fileToDelete.isAbsolute()) {
            command = "rm -rf " + fileToDelete.getAbsolutePath();
        }
        if (!TextUtils.isEmpty(command)) {
            Process process = null;
            OutputStream outputStream = null;
            try {
                process = Runtime.getRuntime().exec("sh");
                outputStream = process.getOutputStream();
                // exit ends the shell after the one command; the process is waited on and
                // released before this returns.
                outputStream.write((command + "\n" + "exit\n").getBytes());
                outputStream.flush();
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
            } catch (IOException e2) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception e3) {
                    }
                }
            } catch (Throwable t) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception e4) {
                    }
                }
                throw t;
            } finally {
                if (process != null) {
                    try {
                        process.getInputStream().close();
                        process.getErrorStream().close();
                        process.waitFor();
                    } catch (Exception e5) {
                    }
                    process.destroy();
                }
            }
            fileToDelete.getAbsolutePath();
            LogUtils.verbose();
        }
    }
}
