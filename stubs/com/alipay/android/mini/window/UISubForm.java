// Stand-in for the payment SDK's sub form: a form that turns in over the one before it.
package com.alipay.android.mini.window;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.app.data.BizUiData;
import com.alipay.android.mini.uielement.IUIElement;
import com.alipay.android.mini.uielement.UIInput;

import org.json.JSONObject;

public class UISubForm extends AbstractUIForm {
    private ViewGroup group;

    public UISubForm(BizUiData uiData, IFormShower window, JSONObject json) {
        super(uiData, window, json);
    }

    /** The view the sub form shows in. */
    public static View getGroup(UISubForm form) {
        return form.group;
    }

    public static void attachTo(UISubForm form, Activity activity, ViewGroup group) {
        form.group = group;
        form.attach(activity, group);
    }

    /** The form it turned in over. */
    public static IUIForm getPreForm(UISubForm form) {
        return form.getPreForm();
    }

    /** Focuses its first input. */
    public static void focusFirstInput(UISubForm form) {
        for (IUIElement element : form.getElements())
            if (element instanceof UIInput) {
                ((UIInput) element).requestFocus();
                return;
            }
    }

    /** It has turned in. */
    public static void endRotation(UISubForm form) {
        subFormRotating = false;
    }
}
