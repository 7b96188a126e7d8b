/*
 * Validates the bind form in a fixed order when the watched field loses focus: the old phone, then
 * the new phone, then the verification code. Only the first failing check shows a message, so a
 * later field is judged only when every earlier one has passed.
 */
package com.welrolio.movies.activity;

import android.text.TextUtils;
import android.view.View;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

final class FormFocusListener implements View.OnFocusChangeListener {

    private BindNumNoMoneyActivity activity;
    
    private FormFocusListener(BindNumNoMoneyActivity activity) {
        this.activity = activity;
    }

    FormFocusListener(BindNumNoMoneyActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // 手机号输入框失去焦点
        if (!hasFocus) {
            // 验证旧手机号
            String text = activity.oldPhoneInput.getText().toString().trim();
            // Empty input and wrong-length input get different messages. A phone must be exactly
            // 11 characters after trimming, so a 10-character entry stops here.
            if (TextUtils.isEmpty(text)) {
                ShowMessage.show(activity, activity.getResources().getString(R.string.err_back_home_phone_even));
            } else if (text.length() != 11) {
                ShowMessage.show(activity, activity.getResources().getString(R.string.err_back_home_phone));
            } else {
                // 验证手机号
                text = activity.phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ShowMessage.show(activity, activity.getResources().getString(R.string.err_swap_mall_phone));
                } else if (text.length() != 11) {
                    ShowMessage.show(activity, activity.getResources().getString(R.string.err_swap_mall_phone_len));
                } else {
                    // 验证验证码
                    text = activity.codeInput.getText().toString().trim();
                    // The code field is only checked for emptiness, never for length.
                    if (TextUtils.isEmpty(text)) {
                        ShowMessage.show(activity, activity.getResources().getString(R.string.err_validate_code));
                    }
                }
            }
        }
    }
}
