/*
 * After each edit, tells the activity whether this field is empty, passing field index 2 and the
 * clear button for the confirmation field.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class ChangePasswordThirdWatcher implements TextWatcher {
    private ChangePasswordActivity activity;

    ChangePasswordThirdWatcher(ChangePasswordActivity activity) {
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
        activity.updateValidity(TextUtils.isEmpty(s.toString().trim()), 2, activity.clearConfirmButton);
    }
}
