/*
 * Sets up the process at start: it registers for push only in the main process and installs the
 * push logger and a crash handler. It records in the Session whether one named package is
 * installed and what the network type is. On first launch it moves stored credentials from the
 * default preferences into the Session, then clears those preferences. It also resolves the
 * channel id from manifest meta-data and keeps the application context in a static field.
 */
package com.welrolio.movies;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.MyCrashHandler;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.OldPreferences;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.STIDUtil;
import com.welrolio.movies.utils.Utils;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class GroupBuyApplication extends Application implements ApiRequestListener {

    /**
     * The simple class name, also used as the log tag by AppLogger.
     */
    protected static final String logTag = GroupBuyApplication.class.getSimpleName();
    private static Context appContext;
    private String cityId = "0";
    private String channelId = "";

    public final String getCityId() {
        return cityId;
    }

    public final String getChannelId() {
        return channelId;
    }

    public static void onAppStartup() {

    }

    /**
     * Called when the application is starting, before any other application
     * objects have been created.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        LogUtils.logDebug("initMiPush");
        // 仅在主进程中注册推送
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        boolean isMainProcess = false;
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // The main process is the one whose pid matches this process and whose name equals the
            // package name. The app's other processes skip push registration.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                isMainProcess = true;
                break;
            }
        }
        if (isMainProcess) {
            MiPushClient.registerPush(GroupBuyApplication.this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        Logger.setLogger(GroupBuyApplication.this, new AppLogger());
        MiPushClient.getRegId(this);

        try {
            //捕获异常
            crashHandler = MyCrashHandler.getInstance();
            // A crash-handler setup that fails is only logged, so startup continues.
            crashHandler.init(getApplicationContext());
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }


        // Set here, so getAppContext returns null until onCreate reaches this line.
        appContext = getApplicationContext();

        Session session = Session.getInstance(getApplicationContext());
        // 微博是否安装
        List<PackageInfo> packages = this.getPackageManager().getInstalledPackages(0);//packageInfo
        boolean bl = false;
        // The loop has no break, so every package is checked, and bl ends true if any name
        // matches.
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("com.sina.weibo")) {
                bl = true;
            }
        }
        session.setWeiboInstalled(bl);
        session.setNetworkType(Utils.getNetWorkType(this));

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Cache clearing and credential migration run only when the Session reports a first
        // launch.
        if (session.isFirstLaunch()) {
            AppUtils.setNotifyObject(appContext, new NotifyListener());
            AppUtils.init(appContext);
            try {
                PictureUtils.getInstance(appContext).clearCache();//清除图片缓存
            } catch (Exception e) {
                LogUtils.logError(e.toString());
            }

            // 同步旧版本数据
            oldUid = OldPreferences.getStoredKeyA(preferences);
            oldToken = OldPreferences.getStoredKeyB(preferences);
            String authToken = OldPreferences.getToken(preferences);
            String uid = OldPreferences.getUid(preferences);            // 账户
            String userContact = OldPreferences.getUserContact(preferences);    // 账户联系人
            String userMobile = OldPreferences.getLoginName(preferences);
            oldRegion = OldPreferences.getUnionLoginName(preferences);
            String userPassword = OldPreferences.getUserPassword(preferences);    // 账户密码
            String safeCode = OldPreferences.getPcode(preferences);
            String safeCode1 = OldPreferences.getSafeCode(preferences);

            if (TextUtils.isEmpty(oldUid) || TextUtils.isEmpty(oldToken)) {
                preferences.edit().clear().commit();
            } else {
                preferences.edit().clear().commit();
            }

            try {
                // Credentials are copied only when both the token and the uid are non-empty.
                if (!TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(uid)) {
                    session.setToken(authToken);
                    session.setUid(uid);
                    session.setUserContact(userContact);
                    session.setLoginName(userMobile);
                    session.setUserPassword(userPassword);
                    session.setUnionLoginName(oldRegion);
                }

                if (!TextUtils.isEmpty(safeCode)) {
                    session.setSafeCode(safeCode);
                }

                // safeCode1 is set after safeCode, so it wins when both apply. If safeCode1 is
                // null this call throws and the catch below handles it, and any exception in this
                // block skips the setters that follow it.
                if (!safeCode1.equals("0")) {
                    session.setSafeCode(safeCode1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // The channel id is the manifest meta-data value under the key read below, mapped by
            // STIDUtil. If the package lookup fails, channelId keeps its empty default.
            channelId = STIDUtil.getChannelIdByChannelName(getPackageManager().getApplicationInfo(getPackageName(), PackageManager
                    .GET_META_DATA).metaData
                    .getString("UMENG_CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }




    public static Context getAppContext() {
        return appContext;
    }

    private SharedPreferences preferences;
    private String oldUid; // 老用户UID
    private String oldToken; // 老用户Token
    private String oldRegion;
    private MyCrashHandler crashHandler;

    /**
     * Both API callbacks ignore the action and the result.
     */
    @Override
    public void onSuccess(AppApi.Action action, Object returnObject) {


    }

    @Override
    public void onError(AppApi.Action action, Object returnObject) {
    }
}
