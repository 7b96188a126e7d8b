// Stand-in for the payment SDK's SMS read: what to look for, and where the code goes.
package com.alipay.android.mini.event;

public abstract class MiniReadSmsArgs {
    public abstract String getValue(String tag);

    public abstract void onSmsCode(String text);
}
