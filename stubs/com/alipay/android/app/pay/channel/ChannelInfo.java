// Stand-in for the payment SDK's channel info; the embedded SDK has none.
package com.alipay.android.app.pay.channel;

public class ChannelInfo {
}
