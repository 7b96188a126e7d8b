// Stand-in for the payment SDK's component interface: a block of a form, found by id.
package com.alipay.android.mini.uielement;

public interface IUIComponet {
    String getId();
}
