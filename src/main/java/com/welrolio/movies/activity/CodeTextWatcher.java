/*
 * Re-evaluates the bind form's buttons on each change to the code field. It shows the clear button
 * only when the trimmed text is non-empty, enables submitButton from checkPhoneInputs, and enables
 * sendCodeButton from isFormComplete.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class CodeTextWatcher implements TextWatcher {

    private BindNumNoMoneyActivity activity;
    
    private CodeTextWatcher(BindNumNoMoneyActivity activity) {
        this.activity = activity;
    }

    CodeTextWatcher(BindNumNoMoneyActivity activity, byte unused) {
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
        activity.clearCodeButton.setVisibility(TextUtils.isEmpty(text)?View.GONE:View.VISIBLE);
        // 判断发送验证码按钮是否可点击
        boolean f = activity.checkPhoneInputs();
        if (f) {
            // While codeSent is true, submitButton is left as it is in both branches, so typing in
            // this field cannot change it until that flag clears.
            if (!activity.codeSent) {
                activity.submitButton.setEnabled(true);
            }
        } else {
            if (!activity.codeSent) {
                activity.submitButton.setEnabled(false);
            }
        }
        
        // Reuses f. sendCodeButton follows isFormComplete whether or not codeSent is set.
        f = activity.isFormComplete();
        if (f) {
            activity.sendCodeButton.setEnabled(true);
        } else {
            activity.sendCodeButton.setEnabled(false);
        }
    }

}
