/*
 * Re-evaluates the bind form's buttons whenever the phone field's text changes. It toggles
 * clearPhoneButton on whether the trimmed text is empty and logs each enable decision.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melnodex.utils.LogUtils;

final class PhoneTextWatcher implements TextWatcher {

    private BindNumNoMoneyActivity activity;
    
    private PhoneTextWatcher(BindNumNoMoneyActivity activity) {
        this.activity = activity;
    }

    PhoneTextWatcher(BindNumNoMoneyActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString().trim();
        activity.clearPhoneButton.setVisibility(TextUtils.isEmpty(text)?View.GONE:View.VISIBLE);
        // 判断验证码按钮是否可点击
        boolean f = activity.checkPhoneInputs();
        // Unlike the code-field watcher, this sets submitButton from checkPhoneInputs without
        // looking at codeSent, so editing a phone can re-enable it even while codeSent is true.
        if (f) {
            LogUtils.logInfo("BindNumNoMoneyActivity发送验证码按钮可点击");
            activity.submitButton.setEnabled(true);
        } else {
            LogUtils.logInfo("BindNumNoMoneyActivity发送验证码按钮不可点击");
            activity.submitButton.setEnabled(false);
        }
        // sendCodeButton is enabled only while isFormComplete holds; only the enabled case is
        // logged.
        f = activity.isFormComplete();
        if (f) {
            LogUtils.logInfo("BindNumNoMoneyActivity绑定按钮可点击");
            activity.sendCodeButton.setEnabled(true);
        } else {
            activity.sendCodeButton.setEnabled(false);
        }
    }
}
