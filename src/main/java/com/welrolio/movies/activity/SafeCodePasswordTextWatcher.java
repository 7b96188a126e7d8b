/*
 * After each edit of the second input on SafeCodeSetActivity, reports whether its trimmed text is
 * empty, as field 2 together with the password clear button, through updateSubmitState.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

//安全码设置页第2项输入框输入事件监听类
final class SafeCodePasswordTextWatcher implements TextWatcher
{
    private SafeCodeSetActivity activity;             // 持有当前类的引用

    SafeCodePasswordTextWatcher(SafeCodeSetActivity activity) {this.activity = activity;}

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
        activity.updateSubmitState(TextUtils.isEmpty(text), 2, activity.clearPasswordButton);
    }
}
