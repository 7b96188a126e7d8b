package com.alipay.android.mini.uielement;

/** Stand-in for the payment SDK's component interface: a block of a form, found by id. */
public interface IUIComponet {
    String getId();
}
