/*
 * Password field reusing UIInput, with its own layout and no extra input binding.
 */
package com.alipay.android.mini.uielement;

import com.alipay.android.app.util.ResUtils;

/**
 * 密码控件
 */
public class UIPassword extends UIInput {

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutId("mini_ui_password");
    }

    @Override
    protected final void onBindInput() {

    }
}
