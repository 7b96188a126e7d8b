// Stand-in for the payment SDK's Request: where a body goes and in which protocol.
package com.alipay.android.app.net;

import com.alipay.android.lib.plusin.protocol.ProtocolType;

public class Request {
    private final String url;
    private final String body;
    private final ProtocolType type;

    public Request(String url, String body, ProtocolType type) {
        this.url = url;
        this.body = body;
        this.type = type;
    }
}
