/*
 * Uploads push-related data to the server, choosing the request from the "upload_type" extra.
 * "upload_type_getmessagestatus" sends deviceId and msgid through AppApi.getMessageStatus.
 * "upload_type_uploaddeviceinfo" sends deviceId and clientId through AppApi.getDeviceInfo. The
 * service is its own ApiRequestListener, and either callback stops it. Any other type makes no
 * request, so no callback arrives to stop it.
 */
package com.welrolio.movies.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;

import java.util.HashMap;

/**
 * 推送过程中,向服务器上报所需要的部分数据.
 */
public class PushUploadDataService extends Service implements ApiRequestListener {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.logDebug("pushinfo：上报推送数据.");
        // intent may be null when the system restarts the service; it is then treated as having no upload_type.
        String type = intent == null ? null : intent.getStringExtra("upload_type");
        // Putting the constant first keeps a null type from throwing and sends it to neither
        // branch.
        if ("upload_type_getmessagestatus".equals(type)) {
            String deviceId = intent.getStringExtra("deviceId");
            String msgid = intent.getStringExtra("msgid");
            // An absent extra is read as null and stored in the map as a null value.
            HashMap<String,String> mapdata = new HashMap<String,String>();
            mapdata.put("deviceId",deviceId);
            mapdata.put("msgid",msgid);
            // The service is passed twice, once as the Context and once as the listener whose
            // callbacks end it.
            AppApi.getMessageStatus(this,this,mapdata);
            LogUtils.logDebug("getmessagestatus-->"+mapdata.toString());
        } else if ("upload_type_uploaddeviceinfo".equals(type)) {
            String deviceId= intent.getStringExtra("deviceId");
            String clientId = intent.getStringExtra("clientId");
            HashMap<String,String> mapdata = new HashMap<String,String>();
            mapdata.put("deviceId",deviceId);
            mapdata.put("clientId",clientId);
            AppApi.getDeviceInfo(this,this,mapdata);
            LogUtils.logDebug("uploadDeviceInfo-->"+mapdata.toString());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onSuccess(AppApi.Action actionId, Object result) {
        // 成功，结束服务
        LogUtils.logDebug("onSuccess请求成功，关闭服务.-->" + result.toString());
        // stopSelf() without a startId stops the service even if a later start command is still
        // waiting for its own reply.
        stopSelf();
    }

    @Override
    public void onError(AppApi.Action actionId, Object result) {
        // 失败，关闭服务
        LogUtils.logDebug("onError请求失败，关闭服务.-->" + result.toString());
        // Failure ends the service the same way as success; the request is not retried.
        stopSelf();
    }
}
