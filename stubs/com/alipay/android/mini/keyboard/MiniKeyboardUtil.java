// Stand-in for the payment SDK's keyboard helper. The SDK's own secure keyboard is not part of
// this app, so the system keyboard serves its inputs.
package com.alipay.android.mini.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class MiniKeyboardUtil {
    private final EditText editText;

    public MiniKeyboardUtil(EditText editText) {
        this.editText = editText;
    }

    /** Readies the input for typing. */
    public final void prepare() {
        editText.setShowSoftInputOnFocus(true);
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null)
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
