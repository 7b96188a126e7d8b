package com.alipay.android.mini.event;

/** Stand-in for the payment SDK's SMS read: what to look for, and where the code goes. */
public abstract class MiniReadSmsArgs {
    public abstract String getValue(String tag);

    public abstract void onSmsCode(String text);
}
