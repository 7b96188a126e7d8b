/*
 * Pairs an EditText with a BankcardTextWatcher built from this instance. bindEditText attaches the
 * watcher to the field. The static getters expose the bound field and the group size of 4.
 */
package com.alipay.android.mini.widget;

import android.text.TextWatcher;
import android.widget.EditText;

import unnamed.BankcardTextWatcher;

public final class FormatBankcard {

    private EditText          editText;
    private TextWatcher       watcher   = new BankcardTextWatcher(this);
    private int               groupSize = 4;

    public static int getGroupSize(FormatBankcard bankcard) {
        return bankcard.groupSize;
    }

    public static EditText getEditText(FormatBankcard bankcard) {
        return bankcard.editText;
    }

    public final void bindEditText(EditText text) {
        editText = text;
        groupSize = 4;
        // The same watcher instance is reused, so binding a second field attaches it there too.
        editText.addTextChangedListener(watcher);
    }

}
