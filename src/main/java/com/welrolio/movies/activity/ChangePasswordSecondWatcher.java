/*
 * After each edit, tells the activity whether this field is empty, passing field index 0 and the
 * clear button for the original password.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class ChangePasswordSecondWatcher implements TextWatcher {
    private ChangePasswordActivity activity;

    ChangePasswordSecondWatcher(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Trimming first means a field holding only spaces counts as empty.
        activity.updateValidity(TextUtils.isEmpty(s.toString().trim()), 0, activity.clearOriginalButton);
    }
}
