// Stand-in for the payment SDK's DeviceInfo: what it reads of the device, from the platform.
package com.alipay.android.app.sys;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class DeviceInfo {
    private static DeviceInfo instance;
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null)
            instance = new DeviceInfo(context);
        return instance;
    }

    /** The host app's version name. */
    public final String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static NetConnectionType getNetConnectionType() {
        ConnectivityManager cm = (ConnectivityManager) GlobalContext.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            return NetConnectionType.NONE;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetConnectionType.WIFI
                : NetConnectionType.MOBILE;
    }

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Whether the payment wallet app is installed. */
    public static boolean isWalletInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
