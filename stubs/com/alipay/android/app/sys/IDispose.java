// Stand-in for the payment SDK's IDispose: something that releases what it holds.
package com.alipay.android.app.sys;

public interface IDispose {
    void dispose();
}
