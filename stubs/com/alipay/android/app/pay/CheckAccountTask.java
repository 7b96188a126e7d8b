package com.alipay.android.app.pay;

/** Stand-in for the payment SDK's account check: the pay service it waits for. */
public class CheckAccountTask {
    public IAlixPay alixPay;
    public final Object lock = new Object();
}
