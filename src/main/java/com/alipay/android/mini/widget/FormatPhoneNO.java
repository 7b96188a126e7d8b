/*
 * Same pattern as FormatBankcard, but with a PhoneTextWatcher and a group size of 3. bindEditText
 * attaches the watcher and, unlike the bankcard version, leaves groupSize as it is.
 */
package com.alipay.android.mini.widget;

import android.text.TextWatcher;
import android.widget.EditText;

import unnamed.PhoneTextWatcher;

public final class FormatPhoneNO {

    private EditText          editText;
    private TextWatcher       watcher   = new PhoneTextWatcher(this);
    private int               groupSize = 3;

    public static int getGroupSize(FormatPhoneNO phone) {
        return phone.groupSize;
    }

    public static EditText getEditText(FormatPhoneNO phone) {
        return phone.editText;
    }

    public final void bindEditText(EditText text) {
        editText = text;
        editText.addTextChangedListener(watcher);
    }

}
