// Stand-in for the payment SDK's network types.
package com.alipay.android.app.sys;

public enum NetConnectionType {
    NONE, WIFI, MOBILE
}
