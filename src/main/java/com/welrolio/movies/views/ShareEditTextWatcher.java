/*
 * Keeps ShareEditActivity's counter showing how many of 140 characters remain, recomputed from the
 * input's length on each change. For example, 150 typed characters show -10.
 */
package com.welrolio.movies.views;

import android.text.Editable;
import android.text.TextWatcher;

final class ShareEditTextWatcher implements TextWatcher {
    private ShareEditActivity activity;
    
    ShareEditTextWatcher(ShareEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.countView.setText(String.valueOf(140 - activity.inputView.length()));
    }
}
