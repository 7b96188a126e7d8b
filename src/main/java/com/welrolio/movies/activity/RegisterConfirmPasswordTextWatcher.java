/*
 * After every edit of the confirm-password field, passes RegisterActivity an emptiness flag for
 * the trimmed text, as field 3 together with its clear button, through updateSubmitState.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

//注册页确认密码输入框输入事件监听器
final class RegisterConfirmPasswordTextWatcher implements TextWatcher
{
    private RegisterActivity activity;             // 持有当前类的引用

    RegisterConfirmPasswordTextWatcher(RegisterActivity activity) {this.activity = activity;}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s)
    {
        // Whitespace-only input trims to empty, so it is reported as empty too.
        String text = s.toString().trim();
        activity.updateSubmitState(TextUtils.isEmpty(text), 3, activity.clearConfirmPasswordButton);
    }
}
