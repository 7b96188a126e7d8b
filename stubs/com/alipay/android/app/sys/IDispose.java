package com.alipay.android.app.sys;

/** Stand-in for the payment SDK's IDispose: something that releases what it holds. */
public interface IDispose {
    void dispose();
}
