// Stand-in for the payment SDK's FrameData: one request with its response.
package com.alipay.android.lib.plusin.protocol;

import com.alipay.android.app.net.Request;
import com.alipay.android.app.net.Response;

public abstract class FrameData {
    private final Request request;
    private final Response response;

    public FrameData(Request request, Response response) {
        this.request = request;
        this.response = response;
    }
}
