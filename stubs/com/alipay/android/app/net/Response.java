package com.alipay.android.app.net;

/** Stand-in for the payment SDK's Response: the answer to a Request, once it has one. */
public class Response {
    private String body;
}
