// Stand-in for the payment SDK's six-digit password field; its layout makes it numeric.
package com.alipay.android.mini.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomSimplePasswordEditText extends EditText {
    public CustomSimplePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
