// Stand-in for the payment SDK's form event listener; true when the event was handled.
package com.alipay.android.mini.event;

public interface OnFormEventListener {
    boolean onEvent(Object source, MiniEventArgs args);
}
