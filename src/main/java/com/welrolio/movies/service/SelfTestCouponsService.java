/*
 * Asks the Wi-Fi gateway which shop the access point belongs to, then shows a shop notification.
 * onStartCommand sends a request to port 8088 on the gateway. onSuccess takes the JSON from the
 * reply, stores the shop id in Session, and notifies at once if a name came back. With an id but
 * no name, it calls pushShopInfo and waits for the PUSH_SHOP_INFO_JSON callback, which notifies
 * using the saved shopId field. Errors and the other paths stop the service.
 */
package com.welrolio.movies.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.melnodex.http.ResponseInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.PushShopInfoEntity;
import com.welrolio.movies.entity.ShopWifiResult;
import com.welrolio.movies.entity.ShopWifiResultData;
import com.welrolio.movies.utils.CommonUtils;
import com.welrolio.movies.utils.PushShopInfoUtils;
import com.welrolio.movies.utils.Tools;

/**
 * 向 wifi 网关请求门店信息，并推送门店通知.
 */
public class SelfTestCouponsService extends Service implements ApiRequestListener {

    /**
     * Carries the id from the gateway reply to the later pushShopInfo reply, which has no id of
     * its own to use.
     */
    private String shopId ;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String url = "http://" + Tools.getWifiGateWay(SelfTestCouponsService.this) + ":8088/action/apbasic/";
        AppApi.getShopWifiInfo(SelfTestCouponsService.this, SelfTestCouponsService.this, url);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onError(AppApi.Action actionId, Object result) {
        stopSelf();
    }

    @Override
    public void onSuccess(AppApi.Action actionId, Object result) {
        // A null result skips the parsing below and the service is stopped at the end.
        if (result != null) {
            // 解析ap返回的数据
            switch (actionId) {

                // 获取AP返回的门店信息
                case GET_SHOP_WIFI_INFO_JSON:
                    if (result instanceof ResponseInfo) {

                        // The body may hold text before the JSON; cutting at the first "{" turns
                        // "xx{...}" into "{...}".
                        String resultStr = ((ResponseInfo) result).result.toString();
                        if (!TextUtils.isEmpty(resultStr) && resultStr.contains("{")) {
                            String str = resultStr.substring(resultStr.indexOf("{"));
                            if (str != null && !TextUtils.isEmpty(str.trim()) && CommonUtils.isJsonFormat(str)) {
                                Gson gson = new GsonBuilder().create();
                                ShopWifiResultData data = gson.fromJson(str, ShopWifiResult.class).getData();
                                // A reply without a data section leaves through break to the
                                // stopSelf at the end.
                                if (data == null) {
                                    break;
                                }
                                shopId = data.getFd_id();
                                Log.i("info", "分店ID：" + shopId);
                                Session session = Session.getInstance(this);

                                // The id is stored before it is validated, so an empty or "null"
                                // id is also written to Session.
                                session.setShopId(shopId);
                                // "".contains(x) is true only when x is empty, so ids that are
                                // only whitespace match after trim.
                                if (TextUtils.isEmpty(shopId) || "".contains(shopId.trim()) || "null".equals(shopId.trim())) {
                                    //拿不到门店ID时停止服务
                                    stopSelf();
                                    // This return skips the stopSelf at the end, which has already
                                    // been called just above.
                                    return;
                                }
                                String name = data.getFd_name();
                                // Uses the same tests as the id: empty, only whitespace, or the
                                // text "null".
                                if (TextUtils.isEmpty(name) || "".contains(name.trim()) || "null".equals(name.trim())) {
                                    //拿不到门店Name时实现从服务器获取该门店
                                    AppApi.pushShopInfo(this, this, shopId, "1");
                                    // Returning without stopSelf keeps the service alive until
                                    // pushShopInfo reports back through onSuccess or onError.
                                    return;
                                }else {
                                    //拿到门店Name时直接推送
                                    PushShopInfoUtils.notifaction(this, shopId, name);
                                    stopSelf();
                                }

                            }
                        }
                    }
                    break;
                case PUSH_SHOP_INFO_JSON:
                    if (result instanceof PushShopInfoEntity) {

                        // The name from the server is passed on without the empty or "null" checks
                        // applied to the gateway name.
                        String name = ((PushShopInfoEntity) result).getInfo().getName();
                        //在获取到门店ID后并请求后拿到门店名,并推送
                        PushShopInfoUtils.notifaction(this, shopId, name);
                        stopSelf();

                    }
                    break;
                default:
                    break;
            }
        }
        // Reached by every path that does not return: a null result, a body with no usable JSON,
        // another action, and after both notification branches.
        stopSelf();


    }
}
