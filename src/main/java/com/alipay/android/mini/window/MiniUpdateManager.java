/*
 * Checks a gateway for a newer package of this payment module, downloads it into the app cache and
 * installs it. checkForUpdate starts an UpdateCheckThread when state is -1, and with
 * isAliosPlatform only on Wi-Fi. handleUpdateResponse clears old files, posts an encrypted check
 * request via fetchUpdateInfo and decrypts the reply. It then either starts the download or posts
 * a notification that lets the user start it. The FileDownloader reports back through the
 * IDownloadProgress callbacks, which update a progress notification and on completion call
 * installApk. All steps share the single static instance; resetState discards it, so the next
 * getInstance builds a fresh one.
 */
package com.alipay.android.mini.window;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.IPackageInstallObserver;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.alipay.android.app.data.BizDataSource;
import com.alipay.android.app.down.FileDownloader;
import com.alipay.android.app.down.FileDownloader.IDownloadProgress;
import com.alipay.android.app.encrypt.TriDes;
import com.alipay.android.app.helper.MspConfig;
import com.alipay.android.app.monitor.MonitorThread;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.sys.DeviceInfo;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.sys.NetConnectionType;
import com.alipay.android.app.tid.TidInfo;
import com.alipay.android.app.util.FileUtils;
import com.alipay.android.app.util.JsonUtils;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.lib.plusin.protocol.RequestUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DownloadCompleteReceiver;
import unnamed.UpdateCheckThread;

/**
 * 快捷支付版本检查
 * 
 */
public class MiniUpdateManager implements IDownloadProgress {
    /**
     * Shared singleton; the static methods reach the downloader and paths through it, and
     * resetState sets it back to null.
     */
    private static MiniUpdateManager instance = null;

    /**
     * Target file of the download, set to the cache directory plus /msp.diff by
     * handleUpdateResponse and cleared by resetState.
     */
    private String diffPath;

    /** 更新包更新状态：-1 未开始，0 检查/下载中，1 下载完成 */
    private int state = -1;
    /** 更新包 下载链接 */
    private String downloadUrl;

    /**
     * Receiver for the "NOTIFICATION_SERVICE_UPDATE" broadcast sent when the user taps an update
     * notification; it is given this manager.
     */
    private BroadcastReceiver updateReceiver = new DownloadCompleteReceiver(this);
    /**
     * Created lazily on the first progress callback; installApk uses it to cancel notification id
     * 2.
     */
    private NotificationManager notificationManager;
    private Notification progressNotification;

    /**
     * Downloader that writes to diffPath; resetState sets it to null, so a new instance is needed
     * for the next check.
     */
    private FileDownloader downloader = new FileDownloader((byte) 0);
    private boolean isAliosPlatform = false;
    /**
     * Private so instances come only from getInstance; registers itself as the download listener.
     */
    private MiniUpdateManager() {
        downloader.setProgressListener(this);
        isAliosPlatform = TextUtils.equals(GlobalConstant.PLATFORM, "alios");
    }

    /**
     * Wraps params in the gateway envelope {"data": {namespace, api_name, api_version, params,
     * tid, session, version}}. A failed put is only printed, so the result may lack fields but is
     * never null. "session" is added only for a non-empty logValue, and fetchUpdateInfo passes "".
     */
    private static JSONObject buildRequest(JSONObject params, String tid, String logValue) {
        JSONObject outerReq = new JSONObject();
        JSONObject innerRequest = new JSONObject();
        try {
            innerRequest.put("namespace", "com.alipay.mobilecashier");
            innerRequest.put("api_name", "com.alipay.quickpay");
            innerRequest.put("api_version", "4.0.3");
            innerRequest.put("params", params);
            innerRequest.put("tid", tid);
            if (!TextUtils.isEmpty(logValue)) {
                innerRequest.put("session", logValue);
            }
            innerRequest.put("version", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Separate try so the outer object still gets "data" even if an inner put failed.
        try {
            outerReq.put("data", innerRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return outerReq;
    }

    /**
     * Runs the whole check. Every path that neither starts a download nor shows a notification
     * ends in resetState, including an empty reply, a missing "updateInfo", an unknown type or a
     * JSON error. Returns at once if no instance exists.
     */
    public static void handleUpdateResponse(MiniUpdateManager manager) {
        if (instance == null) {

            return;
        }
        // Clears any earlier download state before the new attempt.
        instance.downloader.reset();
        manager.state = 0;
        String _cacheDir = new String();
        if (instance != null) {
         
            // Both branches resolve to the same cache directory, so diffPath is the cache path
            // plus /msp.diff whether or not an SD card is present.
            if (DeviceInfo.hasSdCard()) {
                _cacheDir = GlobalContext.getInstance().getContext().getCacheDir()
                        .getAbsolutePath();
                instance.diffPath = _cacheDir + "/msp.diff";
            } else {
                _cacheDir = GlobalContext.getInstance().getContext().getCacheDir().getAbsolutePath();
                instance.diffPath = _cacheDir + "/msp.diff";
            }
            // Removes leftovers from an earlier attempt, both the final file and its .tmp partial,
            // so the download starts fresh.
            File diff = new File(manager.diffPath);
            if (diff.exists()) {
                diff.delete();
            }
            File diffTmp = new File(_cacheDir + "/msp.diff.tmp");
            if (diffTmp.exists()) {
                diffTmp.delete();
            }
        }

        instance.downloader.setFilePath(instance.diffPath);

        // The same key encrypts the request and decrypts res_data below.
        String key = GlobalContext.getEncryptKey();

        // Blocking network call; it returns null on failure, which skips parsing and falls through
        // to resetState.
        String res = fetchUpdateInfo(key);

        try {
            if (!TextUtils.isEmpty(res)) {
                JSONObject jsonObj = new JSONObject(res);
                
                // getJSONObject throws instead of returning null when a key is missing, which
                // lands in the catch and then resetState.
                JSONObject data = jsonObj.getJSONObject("data");
                JSONObject params = data.getJSONObject("params");

                if (params != null) {
                    if (params.has("res_data")) {
                        String value = params.getString("res_data");

                        // The payload is TriDes-decrypted with the key, then parsed as JSON
                        // expected to hold "updateInfo" with "url" and "type".
                        res = TriDes.decrypt(key, value);

                        JSONObject resJsonObj = new JSONObject(res);
                        if (resJsonObj.has("updateInfo")) {

                            JSONObject updateInfoObj = resJsonObj.getJSONObject("updateInfo");
                            if (updateInfoObj != null) {
                                manager.downloadUrl = updateInfoObj.optString("url");
                            
                                // With isAliosPlatform the download starts whatever the type.
                                // Otherwise "must" downloads at once, and "choice" asks the user:
                                // it posts notification 1 and returns without resetting.
                                if(manager.isAliosPlatform){
                                    startDownload(manager.downloadUrl);
                                    return;
                                }else{
                                    String type = updateInfoObj.optString("type");
                                    if (TextUtils.equals("must", type)) {
                                        startDownload(manager.downloadUrl);
                                        return;
                                    } else if (TextUtils.equals("choice", type)) {
                                        Context context = GlobalContext.getInstance().getContext();
                                        res = context.getString(ResUtils
                                                .getStringId("msp_update_notify"));
                                        manager.showUpdateNotification(manager.downloadUrl,
                                                "更新快捷支付", res);
                                        return;
                                    }
                                }
                                
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        resetState();
    }

    /**
     * 下载更新包
     */
    public static void downloadUpdate(String downloadUrl) {
        // Public entry to the same start logic, for starting a download from outside this class.
        startDownload(downloadUrl);
    }

    /**
     * 显示升级提示
     */
    private void showUpdateNotification(String downloadUrl, String title, String msg) {
        // Registers updateReceiver on each call; tapping the notification sends a broadcast
        // carrying downloadUrl as an extra.
        Context context = GlobalContext.getInstance().getContext();
        context.registerReceiver(updateReceiver, new IntentFilter("NOTIFICATION_SERVICE_UPDATE"));
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification nf = new Notification(ResUtils.getDrawableId("alipay_icon"), title,
                System.currentTimeMillis());

        // Auto-cancel removes the notification once tapped.
        nf.flags = Notification.FLAG_AUTO_CANCEL;
        RemoteViews remoteView = new RemoteViews(context.getPackageName(),
                ResUtils.getLayoutId("mini_notification_layout"));
        remoteView
                .setImageViewResource(ResUtils.getId("notifyIcon"), ResUtils.getDrawableId("alipay_icon"));
        remoteView.setTextViewText(ResUtils.getId("notifyMsg"), title);
        nf.contentView = remoteView;

        Intent intent = new Intent("NOTIFICATION_SERVICE_UPDATE");
        intent.putExtra("downloadUrl", downloadUrl);
        // FLAG_UPDATE_CURRENT with request code 0 replaces the extra in an existing pending
        // intent, so a repeated prompt carries the latest URL.
        nf.setLatestEventInfo(context, title, msg, PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT));
        // Id 1 is used for prompts and progress uses id 2, so both can show at once.
        nm.notify(1, nf);
    }

    /**
     * 内部开始下载
     * 
     * @param downloadUrl
     *            下载url
     */
    private static void startDownload(String downloadUrl) {
        // An empty or null URL drops the instance instead of starting; prepare runs before start.
        if (!TextUtils.isEmpty(downloadUrl)) {
            instance.downloader.setUrl(downloadUrl);
            instance.downloader.prepare();
            instance.downloader.start();
        } else {
            resetState();
        }
    }

    /**
     * 获取快捷支付更新管理类实例
     */
    public static MiniUpdateManager getInstance() {
        // Lazy creation; after resetState this makes a new manager with a fresh downloader.
        if (instance == null) {
            instance = new MiniUpdateManager();
        }
        return instance;
    }

    /**
     * Builds {"req_data": encrypted JSON of user_agent, tid and action {method: check, type:
     * update}}, wraps it with buildRequest and adds user_agent to the inner "data" object. It
     * posts the result to the configured gateway URL. Returns the raw response text, or null if
     * anything throws; in that case state is also reset.
     */
    private static String fetchUpdateInfo(String key) {
        String response = null;
        JSONObject req_updateInfo = new JSONObject();
        JSONObject action = new JSONObject();
        JSONObject req_data = new JSONObject();

        try {
            TidInfo tidInfo = TidInfo.getTidInfo();
            String userAgent = MspConfig.getInstance().getUserAgent(tidInfo, true);

            req_data.put("user_agent", userAgent);

            req_data.put("tid", tidInfo.getTid());

            // action is put before its fields are filled; it is held by reference, so the fields
            // still appear when req_data is serialized below.
            req_data.put("action", action);

            action.put("method", "check");
            action.put("type", "update");

            req_updateInfo.put("req_data", JsonUtils.encrypt(key, req_data.toString()));

            JSONObject requestObject = buildRequest(req_updateInfo, tidInfo.getTid(), "");

            requestObject.getJSONObject("data").put("user_agent", userAgent);

            String url = GlobalContext.getInstance().getConfig().getGatewayUrl();
            response = RequestUtils.readResponse(RequestUtils.post(GlobalContext.getInstance().getContext(), url,
                    requestObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            resetState();
        }
     
        return response;
    }

    /**
     * Drops the singleton with its downloader and path, so a later checkForUpdate starts from
     * state -1 on a new instance.
     */
    private static void resetState() {
        if (instance != null) {
            instance.state = -1;
            instance.downloader = null;
            instance.diffPath = null;
            instance = null;
        }

    }

    @Override
    public final void onDownloadFinished() {
        // installApk acts only when state is 1.
        state = 1;
        installApk();
    }

    @Override
    public final void onDownloadProgress(float result) {
        // Builds the progress notification once and reuses it, changing only the message text;
        // e.g. result 42.5 shows the msp_download_progress text followed by "42.5%".
        Context context = GlobalContext.getInstance().getContext();
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            progressNotification = new Notification(ResUtils.getDrawableId("alipay_icon"),
                    context.getString(ResUtils.getStringId("msp_start_download")), System.currentTimeMillis());
            progressNotification.flags = Notification.FLAG_AUTO_CANCEL;
            RemoteViews remoteView = new RemoteViews(context.getPackageName(),
                    ResUtils.getLayoutId("mini_notification_layout"));
            remoteView.setImageViewResource(ResUtils.getId("notifyIcon"),
                    ResUtils.getDrawableId("alipay_icon"));

            progressNotification.contentView = remoteView;
        }
        RemoteViews contentView = progressNotification.contentView;
        String msg = context.getString(ResUtils.getStringId("msp_download_progress")) + result + "%";
        contentView.setTextViewText(ResUtils.getId("notifyMsg"), msg);
        notificationManager.notify(2, progressNotification);
    }

    @Override
    public final void onDownloadFailed() {
        // Reuses the prompt notification, so tapping it broadcasts the same URL again.
        showUpdateNotification(downloadUrl, "更新快捷支付", "下载失败，点击重试");
    }

    /**
     * Starts a check only when none is under way (state -1); with isAliosPlatform a non-Wi-Fi
     * connection skips it.
     */
    public final void checkForUpdate() {
        NetConnectionType type = DeviceInfo.getNetConnectionType();
        // alios平台仅在wifi下检查
        if ((!isAliosPlatform || type == NetConnectionType.WIFI) && state == -1) {
            new UpdateCheckThread(this).start();
        }
    }

    /**
     * Waits for the command to end; on interrupt it restores the thread's interrupt flag, and the
     * process is destroyed either way.
     */
    private static void runCommand(String cmd) throws IOException {
        Process p = Runtime.getRuntime().exec(cmd);
        try {
            p.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            p.destroy();
        }
    }

    /**
     * 安装下载完成的diff包
     */
    public final void installApk() {
        // Install is deferred while BizDataSource counts any business entries; it returns without
        // resetting, so state stays 1 and a later call can install.
        if (BizDataSource.getInstance().getBizCount() > 0) {
          
            return;
        }
        if (state == 1) {
            String cmd = new String();
            if(!isAliosPlatform){
                if (notificationManager != null) {
                    notificationManager.cancel(2);
                }
                try {
                    // Mode 644 makes the cache file readable by group and others, so the package
                    // installer can read it.
                    cmd = "chmod 644 " + diffPath;
                    runCommand(cmd);
                    Context context = GlobalContext.getInstance().getContext();
                    // Opens the system install screen only when FileUtils.isInstalled reports the
                    // file as not installed; resetState runs afterwards in every case, including
                    // an IOException.
                    if (!FileUtils.isInstalled(context, diffPath)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(diffPath)),
                                "application/vnd.android.package-archive");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } catch (IOException e) {
                    MonitorThread.getInstance().report(e, "install apk");
                    LogUtils.printException(e);
                }
                    resetState();
            }else{
                try{
                    cmd = "chmod 644 " + diffPath;
                    runCommand(cmd);
                    if(!FileUtils.isInstalled(GlobalContext.getInstance().getContext(), diffPath)){
                        File diffFile = new File(diffPath);
                        String newFileString = new String();
                        // Renames msp.diff to msp.apk in the same directory, e.g. /cache/msp.diff
                        // becomes /cache/msp.apk, deleting any older apk first.
                        newFileString = diffPath.replace("/msp.diff", "/msp.apk");
                        File newFile = new File(newFileString);
                        if(newFile.exists()){
                            newFile.delete();
                        }
                        if(diffFile.renameTo(newFile)){
                            Uri packageUri = Uri.fromFile(newFile);
                          /**
                           * hack部分，此处为非公开api
                           * 
                           * */
                            try{
                               String installPackageName = GlobalContext.getInstance().getContext().getPackageName();
                               PackageManager pm = GlobalContext.getInstance().getContext().getPackageManager();
                               // Calls PackageManager.installPackage by reflection with a null
                               // observer, flags value 2 and this app's package name, without
                               // starting an activity; any exception resets state.
                               Method installMethod = PackageManager.class.getMethod("installPackage", Uri.class, IPackageInstallObserver.class, int.class, String.class);
                               installMethod.invoke(pm, packageUri, null, 2, installPackageName);
                            }catch(Exception e ){
                                resetState();
                                e.printStackTrace();
                            }
                        }
                    }else{
                        // The file is already reported as installed, so the manager is simply
                        // dropped.
                        resetState();
                    }
                   
                }catch(IOException e){
                    resetState();
                    MonitorThread.getInstance().report(e, "install apk");
                    LogUtils.printException(e);
                }
            }
        }
    }
}
