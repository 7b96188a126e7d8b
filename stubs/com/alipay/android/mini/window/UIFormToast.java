// Stand-in for the payment SDK's toast form: a form whose submit shows its "toast" text.
package com.alipay.android.mini.window;

import android.text.TextUtils;

import com.alipay.android.app.data.BizUiData;

import org.json.JSONObject;

public class UIFormToast extends AbstractUIForm {
    public UIFormToast(BizUiData uiData, IFormShower window, JSONObject json) {
        super(uiData, window, json);
    }

    public final boolean isToastMode() {
        return !TextUtils.isEmpty(getToastText());
    }

    public final String getToastText() {
        return json.optString("toast");
    }
}
