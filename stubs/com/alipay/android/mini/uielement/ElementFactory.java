// Stand-in for the payment SDK's ElementFactory: makes the element a form's JSON names by type.
package com.alipay.android.mini.uielement;

import android.view.View;

import com.alipay.android.mini.window.IUIForm;

import org.json.JSONObject;

public class ElementFactory {

    private static BaseElement newElement(String type) {
        if ("block".equals(type)) return new UIBlock();
        if ("cell".equals(type)) return new UICell();
        if ("component".equals(type)) return new UIComponent();
        if ("title".equals(type)) return new UITitle();
        if ("button".equals(type)) return new UIButton();
        if ("checkbox".equals(type)) return new UICheckBox();
        if ("combobox".equals(type)) return new UICombox();
        if ("icon".equals(type)) return new UIIcon();
        if ("indexlist".equals(type)) return new UIIndexList();
        if ("label".equals(type)) return new UILabel();
        if ("line".equals(type)) return new UILine();
        if ("link".equals(type)) return new UILink();
        if ("input".equals(type)) return new UIInput();
        if ("password".equals(type)) return new UIPassword();
        if ("simplepassword".equals(type)) return new UISimplePassword();
        if ("radio".equals(type)) return new UIRadio();
        if ("radiogroup".equals(type)) return new UIRadioGroup();
        if ("richtext".equals(type)) return new UIRichText();
        if ("selectbutton".equals(type)) return new UISelectButton();
        if ("span".equals(type)) return new UISpan();
        if ("submit".equals(type)) return new UISubmit();
        if ("switch".equals(type)) return new UISwitch();
        if ("textarea".equals(type)) return new UITextArea();
        if ("webview".equals(type)) return new UIWebView();
        return null;
    }

    /** The element json describes, in form and under parent; null for a type the SDK lacks. */
    public static BaseElement create(JSONObject json, IUIForm form, IUIElement parent) {
        BaseElement element = json == null ? null : newElement(json.optString("type"));
        if (element != null) {
            element.form = form;
            element.parent = parent;
            element.parseJson(json);
        }
        return element;
    }

    /** Gives the view an id of its own if it has none. */
    public static void ensureViewId(View view) {
        if (view != null && view.getId() == View.NO_ID)
            view.setId(View.generateViewId());
    }

    public static void assignViewId(View view) {
        ensureViewId(view);
    }
}
