// Stand-in for the payment SDK's dialog form: the buttons a message dialog offers.
package com.alipay.android.mini.window;

import com.alipay.android.mini.event.ActionType;

public class UIFormDialog {
    public static class DialogButton {
        public String text;
        public ActionType[] actions;
    }
}
