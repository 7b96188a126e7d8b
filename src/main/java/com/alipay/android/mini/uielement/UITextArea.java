/*
 * Binds an EditText filled from the raw value, hint, text size and color, and submits the text it
 * holds at submit time under the element's name. getViewId assigns the edit text an id, and
 * dispose drops the reference.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UITextArea extends BaseElement {
    protected UITextArea() {

    }

    @Override
    public void dispose() {
        super.dispose();
        this.editText = null;
    }

    /**
     * Set by bindView; getSubmitData reads its text, so bindView must run before a submit.
     */
    private EditText editText;

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutRes("mini_ui_textarea");
    }

    @Override
    public final int getViewId() {
        // When no view is bound, 0 is returned.
        ElementFactory.assignViewId(this.editText);
        return this.editText != null ? this.editText.getId() : 0;
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
    }

    @Override
    public final JSONObject getSubmitData() {
        JSONObject result = createSubmitData();
        if (result != null) {
            try {
                // Reads the live text, so edits made after binding are submitted, and an empty
                // field submits "".
                result.put(getName(), editText.getText().toString());
            } catch (JSONException e) {
                LogUtils.printExceptionStackTrace(e);
            }
        }
        return result;
    }

    @Override
    protected final void bindView(Activity activity, View view) {
        EditText text = (EditText) view;
        this.editText = text;

        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.getTextSize());
        if (!TextUtils.isEmpty(this.getTextColor())) {
            try {
                text.setTextColor(UIPropUtil.parseColor(this.getTextColor()));
            } catch (Exception e) {
                LogUtils.printExceptionStackTrace(e);
            }
        }

        // Android shows the hint only while the field is empty, so a non-empty rawValue hides it.
        text.setHint(this.getHint());
        if (this.rawValue != null) {
            // toString means a non-string raw value, such as a number, appears in its string form.
            text.setText(this.rawValue.toString());
        }
    }

}
