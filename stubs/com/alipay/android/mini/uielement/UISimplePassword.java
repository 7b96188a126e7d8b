// Stand-in for the payment SDK's six-digit password element; a tap on it brings the keyboard.
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.widget.CustomSimplePasswordEditText;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SimplePasswordClickListener;

public class UISimplePassword extends BaseElement {
    /** Whether the password may not be typed now. */
    public boolean locked;
    private CustomSimplePasswordEditText editText;

    protected UISimplePassword() {
    }

    public static CustomSimplePasswordEditText getPasswordEditText(UISimplePassword password) {
        return password.editText;
    }

    /** Readies the field for the keyboard. */
    public static void prepareKeyboard(UISimplePassword password) {
        password.editText.setEnabled(!password.locked);
        password.editText.requestFocus();
    }

    public final EditText getEditText() {
        return editText;
    }

    @Override
    protected int getLayoutId() {
        return ResUtils.getLayoutId("mini_ui_simple_password");
    }

    @Override
    public final int getViewId() {
        ElementFactory.ensureViewId(editText);
        return editText != null ? editText.getId() : 0;
    }

    @Override
    public void readProperties(JSONObject obj) {
        super.readProperties(obj);
        locked = obj.optBoolean("locked", locked);
    }

    @Override
    protected final void bindView(Activity activity, View view) {
        editText = (CustomSimplePasswordEditText) view.findViewById(ResUtils.getId("mini_spwd_input"));
        view.setOnClickListener(new SimplePasswordClickListener(this));
    }

    @Override
    public JSONObject toJson() {
        JSONObject result = createJson();
        try {
            result.put(getName(), editText == null ? null : editText.getText().toString());
        } catch (JSONException e) {
            return result;
        }
        return result;
    }

    @Override
    public void dispose() {
        super.dispose();
        editText = null;
    }
}
