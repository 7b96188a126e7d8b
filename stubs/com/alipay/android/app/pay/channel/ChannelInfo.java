package com.alipay.android.app.pay.channel;

/** Stand-in for the payment SDK's channel info; the embedded SDK has none. */
public class ChannelInfo {
}
