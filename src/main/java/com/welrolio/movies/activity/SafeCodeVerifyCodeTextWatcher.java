/*
 * After each edit of the first input on SafeCodeSetActivity, reports whether its trimmed text is
 * empty, as field 1 together with the code clear button, through updateSubmitState.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

//安全码设置页第1项输入框输入事件监听类
final class SafeCodeVerifyCodeTextWatcher implements TextWatcher
{
    private SafeCodeSetActivity activity;             // 持有当前类的引用

    SafeCodeVerifyCodeTextWatcher(SafeCodeSetActivity activity) {this.activity = activity;}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        // Trimming makes a field holding only spaces count as empty.
        String text = s.toString().trim();
        activity.updateSubmitState(TextUtils.isEmpty(text), 1, activity.clearCodeButton);
    }
}
