/*
 * Watches the registration phone field: it shows the clear button only when the trimmed text is
 * non-empty, and reports field 0 as invalid unless that text is exactly 11 characters long.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

//注册页手机号输入框输入事件监听器
final class RegisterPhoneTextWatcher implements TextWatcher
{
    private RegisterActivity activity;             // 持有当前类的引用

    RegisterPhoneTextWatcher(RegisterActivity activity) {this.activity = activity;}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s)
    {
        // Length is measured after trimming, so surrounding spaces are ignored; any 11 characters
        // pass, digits or not, while 10 or 12 fail.
        String text = s.toString().trim();
        // 输入为空时隐藏清除按钮
        int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
        activity.clearMobileButton.setVisibility(visibility);

        // 手机号码为空或长度不等于11位时视为无效
        activity.updateSubmitState(TextUtils.isEmpty(text) || text.length() != 11, 0, null);
    }
}
