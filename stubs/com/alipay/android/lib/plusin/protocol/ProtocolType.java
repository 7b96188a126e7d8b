package com.alipay.android.lib.plusin.protocol;

/** Stand-in for the payment SDK's protocol kinds. */
public enum ProtocolType {
    Msp
}
