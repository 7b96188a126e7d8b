/*
 * Reacts to system network broadcasts and keeps the shared Session's shop id and network type up
 * to date. Every broadcast first resets the shop id. Three actions are then checked independently.
 * A Wi-Fi state change to WIFI_STATE_UNKNOWN, or a Wi-Fi connection, starts SelfTestCouponsService
 * to look up the shop. Connected networks, from either a Wi-Fi network change or a connectivity
 * change, have their type recorded through updateNetworkType.
 */
package com.welrolio.movies.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.service.SelfTestCouponsService;
import com.welrolio.movies.utils.Utils;

/**
 * 监听网络变化：连接 wifi 时启动门店检测服务，并记录当前网络类型.
 */
public class WifiReceiver extends BroadcastReceiver {

    /**
     * Uses an explicit intent with no extras, because the service finds the gateway address on its
     * own.
     */
    private static void startSelfTestService(Context context) {
        Intent intent = new Intent(context, SelfTestCouponsService.class);
        context.startService(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Session session = Session.getInstance(context);
        // Runs before any action check, so each network event drops the previous shop;
        // SelfTestCouponsService writes a new id only if the gateway answers.
        session.setShopId("0");
        NetworkInfo info = null;

        // wifi 状态变化
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent
                .getAction())) {
            if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0) == WifiManager.WIFI_STATE_UNKNOWN) {
                startSelfTestService(context);
            }
        }

        // wifi 连接
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION
                .equals(intent.getAction())) {
            Parcelable extra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (extra != null) {
                try {
                    // The cast sits inside the try, so an extra of another type is only logged
                    // instead of crashing the receiver.
                    NetworkInfo ni = (NetworkInfo) extra;
                    boolean isConnected = (ni.getState() == NetworkInfo.State.CONNECTED);
                    if (isConnected) {
                        if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                            startSelfTestService(context);
                        } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                            // DoNothing
                        }
                    }
                    // Only connected networks update the stored type; a connected mobile network
                    // records its type without starting the service.
                    if (isConnected)
                        updateNetworkType(context, ni.getTypeName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 获得网络连接服务
        if (ConnectivityManager.CONNECTIVITY_ACTION
                .equals(intent.getAction())) {
            ConnectivityManager manger = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileInfo = manger
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = manger
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // The recorded type comes from this broadcast's extra; a missing extra skips the
            // update entirely.
            info = (NetworkInfo) intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

            if (info != null) {
                if (NetworkInfo.State.CONNECTED == info.getState()) {
                    int netType = info.getType();
                    String netTypeName = info.getTypeName();
                    updateNetworkType(context, netTypeName);
                } else {
                    int netType = info.getType();
                }
            }
        }
    }

    /**
     * Stores "WIFI" in any case as given, and maps "MOBILE" in any case to "M-3G" or "M-2G" using
     * Utils.isFastMobileNetwork; for example, "mobile" on a fast network stores "M-3G". Any other
     * name leaves the stored value unchanged, but the current value is still logged.
     */
    private static void updateNetworkType(Context context, String netTypeName) {
        Session qaUserInfo = Session.getInstance(context);
        if (netTypeName.equalsIgnoreCase("WIFI")) {
            qaUserInfo.setNetworkType(netTypeName);
        } else if (netTypeName.equalsIgnoreCase("MOBILE")) {
            if (Utils.isFastMobileNetwork(context))
                qaUserInfo.setNetworkType("M-3G");
            else
                qaUserInfo.setNetworkType("M-2G");
        }
        LogUtils.logInfo("网络连接方式：" + qaUserInfo.getNetworkType());
    }

}
