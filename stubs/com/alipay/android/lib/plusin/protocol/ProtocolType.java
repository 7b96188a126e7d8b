// Stand-in for the payment SDK's protocol kinds.
package com.alipay.android.lib.plusin.protocol;

public enum ProtocolType {
    Msp
}
