package com.alipay.android.app.sys;

/** Stand-in for the payment SDK's network types. */
public enum NetConnectionType {
    NONE, WIFI, MOBILE
}
