// Stand-in for the payment SDK's account check: the pay service it waits for.
package com.alipay.android.app.pay;

public class CheckAccountTask {
    public IAlixPay alixPay;
    public final Object lock = new Object();
}
