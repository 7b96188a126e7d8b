// Stand-in for the payment SDK's Response: the answer to a Request, once it has one.
package com.alipay.android.app.net;

public class Response {
    private String body;
}
