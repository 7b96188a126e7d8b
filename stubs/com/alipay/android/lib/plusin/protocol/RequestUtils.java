// Stand-in for the payment SDK's request helper. The payment server can't be had: requests go to
// its plain stand-in in process, StandInPayServer.
package com.alipay.android.lib.plusin.protocol;

import android.content.Context;

import com.alipay.android.app.net.StandInPayServer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class RequestUtils {
    public static HttpResponse post(Context context, String url, String body) throws IOException {
        return StandInPayServer.handle(url, body);
    }

    public static String readResponse(HttpResponse response) throws IOException {
        return EntityUtils.toString(response.getEntity(), "UTF-8");
    }
}
